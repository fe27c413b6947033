/*
 * ExceptionRule like DefaultExceptionRule but wider. BOCL codes "0" and "1" both pass, so a
 * not-found result counts as normal. Any other code throws DefaultScenarioException with the
 * header-formatted message and the stored alarm identifier.
 */
package jp.co.calmebex.lib.publication.scenario.rule;

import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

public final class NotFoundExceptionRule implements ExceptionRule {
	/** exception message */
	private String exceptionMessage;

	/** 【重要】エラーアラーム識別子 */
	private AlarmIdentifier alarmIdentifier;

	/** 成功BO Clコード */
	private static final String DEFAULT_SUCCESS_BO_CL_CODE = "0";

	/** NOTFOUNDBO Clコード */
	private static final String DEFAULT_NOTFOUND_BO_CL_CODE = "1";

	/**
	 * NotFoundExceptionRuleコンストラクタ.
	 *
	 * @param exceptionMessage 例外メッセージ
	 * @param alarmIdentifier 【重要】エラーアラーム識別子
	 **/
	public NotFoundExceptionRule(String exceptionMessage, AlarmIdentifier alarmIdentifier) {
		this.exceptionMessage = exceptionMessage;
		this.alarmIdentifier = alarmIdentifier;
	}

	@Override
	public boolean verify(BobioHeader bobioHeader)
		throws RuntimeException {
		if (isSuccess(bobioHeader)) {
			return true;
		} else {
			throw new DefaultScenarioException(bobioHeader.toString(exceptionMessage), alarmIdentifier);
		}
	}

	/**
	 * BO Clコード判定.<br>
	 * 判定している成功BOCLCodeは0または、NOTFOUNDの1
	 * @param bobioHeader BobioHeader
	 * @return boolean
	 */
	private boolean isSuccess(BobioHeader bobioHeader) {
		// The OR short-circuits, so the "1" check runs only when "0" fails. For example, "1"
		// passes, while "2" makes verify throw.
		return (bobioHeader.isEqualBOCLCode(DEFAULT_SUCCESS_BO_CL_CODE)
					|| bobioHeader.isEqualBOCLCode(DEFAULT_NOTFOUND_BO_CL_CODE));
	}
}
