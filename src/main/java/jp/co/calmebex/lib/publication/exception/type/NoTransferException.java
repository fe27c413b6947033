/*
 * Abstract unchecked base for exceptions that need logging but no notification. Its logger factory
 * returns an INFO-level logger over this exception. Its transfer factory returns an
 * ExceptionNotTransfer built with no arguments. The constructors mirror those of the alarm and
 * HIOS bases, so a subclass can switch between these bases without changing its constructor calls.
 */
package jp.co.calmebex.lib.publication.exception.type;

import jp.co.calmebex.lib.component.exceptionlog.ExceptionInfoLogger;
import jp.co.calmebex.lib.component.exceptionlog.ExceptionLogger;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionNotTransfer;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionTransfer;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.exception.InformException;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * 通知不要な例外向けの例外基本クラス。
 * ログ処理としては、INFOレベルにてログの出力を行う。<br/>
 * アラーム通知は行わない。<br/>
 *
 */
public abstract class NoTransferException extends RuntimeException implements InformException {
	/** アラームを受け取るチームを一意に識別するためのID */
	private AlarmIdentifier alarmIdentifier;

	/**
	 * コンストラクタ
	 * @param message メッセージ
	 */
	public NoTransferException(String message){
		this(message,DefaultAlarmIdentifier.DEFAULT);
    }

	/**
	 * コンストラクタ
	 * @param message メッセージ
	 * @param alarmIdentifier アラームを通知するチームの一意識別ＩＤ
	 */
	public NoTransferException(String message, AlarmIdentifier alarmIdentifier){
		super(message);
		this.alarmIdentifier = alarmIdentifier;
    }

	/**
	 * コンストラクタ
	 * @param message メッセージ
	 * @param throwable 例外
	 */
	public NoTransferException(String message, Throwable throwable){
		this(message,throwable,DefaultAlarmIdentifier.DEFAULT);
    }


	/**
	 * コンストラクタ
	 * @param message メッセージ
	 * @param throwable 例外
	 * @param alarmIdentifier アラームを通知するチームの一意識別ＩＤ
	 */
	public NoTransferException(String message,Throwable throwable, AlarmIdentifier alarmIdentifier){
		super(message,throwable);
		this.alarmIdentifier = alarmIdentifier;
    }

	@Override
	public ExceptionLogger createExceptionLogger() {
		// INFO level rather than the error level used by the alarm and HIOS bases.
		return new ExceptionInfoLogger(this);
	}

	@Override
	public ExceptionTransfer createExceptionTransfer() {
		// Built without this exception or the identifier, so nothing about the exception is
		// forwarded.
		return new ExceptionNotTransfer();
	}

}
