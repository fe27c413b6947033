/*
 * Immutable ScenarioCall that pairs a caller-supplied scenario name with the fixed command key
 * "scenario.command.default", which getCommandName returns for every instance.
 */
package jp.co.calmebex.lib.publication.scenario.call;

import jp.co.calmebex.lib.danger.scenario.call.ScenarioCall;

public final class ASPFunctionCall implements ScenarioCall {
	
	/** シナリオ名 */
	private final String callScenarioName;
	
	/** コマンド名 */
	public static final String commandName = "scenario.command.default";
	
	public ASPFunctionCall(String callScenarioName) {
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
