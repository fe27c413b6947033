/*
 * ExceptionRule that accepts a header only when its BOCL code equals "0". Any other code throws
 * DefaultScenarioException, carrying the header's rendering of the configured message and the
 * configured alarm identifier.
 */
package jp.co.calmebex.lib.publication.scenario.rule;

import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

public final class DefaultExceptionRule implements ExceptionRule {
	/** exception message */
	private String exceptionMessage;

	/** 【重要】エラーアラーム識別子 */
	private AlarmIdentifier alarmIdentifier;

	/** 成功BO Clコード */
	private static final String DEFAULT_SUCCESS_BO_CL_CODE = "0";

	/**
	 * DefaultExceptionRuleコンストラクタ.
	 *
	 * @param exceptionMessage 例外メッセージ
	 * @param alarmIdentifier 【重要】エラーアラーム識別子
	 **/
	public DefaultExceptionRule(String exceptionMessage, AlarmIdentifier alarmIdentifier) {
		this.exceptionMessage = exceptionMessage;
		this.alarmIdentifier = alarmIdentifier;
	}

	@Override
	public boolean verify(BobioHeader bobioHeader)
		throws RuntimeException {
		if (isSuccess(bobioHeader)) {
			return true;
		} else {
			// This branch never returns false, so callers see failure only as this exception.
			throw new DefaultScenarioException(bobioHeader.toString(exceptionMessage), alarmIdentifier);
		}
	}

	/**
	 * BO Clコード判定.<br>
	 * 判定している成功BOCLCodeは0
	 * @param bobioHeader BobioHeader
	 * @return boolean
	 */
	private boolean isSuccess(BobioHeader bobioHeader) {
		// The header does the comparison. For example, a code of "1" yields false here and makes
		// verify throw.
		return (bobioHeader.isEqualBOCLCode(DEFAULT_SUCCESS_BO_CL_CODE));
	}
}
