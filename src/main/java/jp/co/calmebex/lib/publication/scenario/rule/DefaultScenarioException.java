/*
 * AlarmException subtype that the exception rules throw when a header fails verification; it only
 * forwards the message and alarm identifier to the superclass constructor.
 */
package jp.co.calmebex.lib.publication.scenario.rule;

import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;
import jp.co.calmebex.lib.publication.exception.type.AlarmException;

public final class DefaultScenarioException extends AlarmException {

	/**
	 * DefaultScenarioExceptionコンストラクタ.<br>
	 *
	 * @param errorMessage エラーメッセージ
	 * @param alarmIdentifier 【重要】エラーアラーム識別子
	 */
	public DefaultScenarioException(String errorMessage, AlarmIdentifier alarmIdentifier) {

		super(errorMessage, alarmIdentifier);

	}

}
