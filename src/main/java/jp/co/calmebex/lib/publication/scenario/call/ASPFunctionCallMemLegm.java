/*
 * ScenarioCall shaped like ASPFunctionCall whose getCommandName returns
 * "scenario.command.memlegm".
 */
package jp.co.calmebex.lib.publication.scenario.call;

import jp.co.calmebex.lib.danger.scenario.call.ScenarioCall;

public final class ASPFunctionCallMemLegm implements ScenarioCall {
	
	/** シナリオ名 */
	private final String callScenarioName;
	
	/** コマンド名 */
	public static final String commandName = "scenario.command.memlegm";
	
	/**
	 * The name is stored as given, with no null or empty check.
	 */
	public ASPFunctionCallMemLegm(String callScenarioName) {
		this.callScenarioName = callScenarioName;
	}

	@Override
	public String getCallScenarioName() {
		return callScenarioName;
	}

	@Override
	public String getCommandName() {
		return commandName;
	}
}
