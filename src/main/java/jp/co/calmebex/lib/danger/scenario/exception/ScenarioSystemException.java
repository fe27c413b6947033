package jp.co.calmebex.lib.danger.scenario.exception;

/**
 * システム系例外.
 */
public class ScenarioSystemException extends RuntimeException {

	/**
	 * コンストラクタ.
	 */
	public ScenarioSystemException() {
		// Unchecked, so converter methods need no throws clause; ConvertField wraps reflective
		// access failures in this type.
		super();
	}

	/**
	 * コンストラクタ.
	 *
	 * @param message エラーメッセージ
	 */
	public ScenarioSystemException(String message) {
		super(message);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param message エラーメッセージ
	 * @param cause   原因
	 */
	public ScenarioSystemException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param cause 原因
	 */
	public ScenarioSystemException(Throwable cause) {
		super(cause);
	}
}
