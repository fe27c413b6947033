/*
 * Abstract unchecked base for exceptions that are logged at error level and passed on as alarms.
 * Each constructor stores a team identifier, using DefaultAlarmIdentifier.DEFAULT when the caller
 * gives none. The two factory methods from InformException build a logger and a transfer that wrap
 * this exception. The identifier is fixed at construction and read only by
 * createExceptionTransfer, so the receiving team is chosen when the exception is created.
 */
package jp.co.calmebex.lib.publication.exception.type;

import jp.co.calmebex.lib.component.exceptionlog.ExceptionErrorLogger;
import jp.co.calmebex.lib.component.exceptionlog.ExceptionLogger;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionAlarmTransfer;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionTransfer;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.exception.InformException;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * アラーム処理向け例外基本クラス。
 * ログ処理として、エラーログを出力するのがデフォルトの設定。<br/>
 * アラーム通知処理として、ExceptionAlarmTransferにて通知する。<br/>
 * AlarmIdentifierを指定して、送信先を自分のチームに変更する事も可能。<br/>
 *
 */
public abstract class AlarmException extends RuntimeException implements InformException {
	/** アラームを受け取るチームを一意に識別するためのID。 */
	private AlarmIdentifier alarmIdentifier;

	/**
	 * コンストラクタ。
	 *
	 * @param message メッセージ
	 */
	public AlarmException(String message) {
		// Chains to the two-argument constructor so that the default team takes the same
		// assignment path as an explicit one.
		this(message,DefaultAlarmIdentifier.DEFAULT);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param message メッセージ
	 * @param alarmIdentifier アラームを通知するチームの一意識別ＩＤ
	 */
	public AlarmException(String message , AlarmIdentifier alarmIdentifier) {
		super(message);
		this.alarmIdentifier = alarmIdentifier;
	}

	/**
	 * コンストラクタ。
	 *
	 * @param message メッセージ
	 * @param throwable 例外
	 */
	public AlarmException(String message,Throwable throwable){
		// Uses the same default team as the message-only constructor and also keeps the cause.
		this(message,throwable,DefaultAlarmIdentifier.DEFAULT);
	}


	/**
	 * コンストラクタ。
	 *
	 * @param message メッセージ
	 * @param throwable 例外
	 * @param alarmIdentifier アラームを通知するチームの一意識別ＩＤ
	 */
    public AlarmException(String message, Throwable throwable, AlarmIdentifier alarmIdentifier){
		super(message,throwable);
		this.alarmIdentifier = alarmIdentifier;
    }

	@Override
	public ExceptionLogger createExceptionLogger() {
		// Each call returns a new error-level logger that wraps this exception.
		return new ExceptionErrorLogger(this);
	}

	@Override
	public ExceptionTransfer createExceptionTransfer() {
		// Hands the stored identifier to the alarm transfer; an identifier passed in explicitly,
		// null included, reaches it unchanged because the constructors do no check.
		return new ExceptionAlarmTransfer(this,alarmIdentifier);
	}

}
