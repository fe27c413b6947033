/*
 * Abstract unchecked base for exceptions that are logged at error level and sent as HIOS
 * notifications to a team. Constructors chain so that only the two- and three-argument forms
 * assign the identifier; the shorter forms pass DefaultAlarmIdentifier.DEFAULT.
 * createExceptionLogger wraps this exception in an error logger, and createExceptionTransfer pairs
 * it with the stored identifier in an ExceptionHiosTransfer. The logging matches AlarmException;
 * only the transfer type differs.
 */
package jp.co.calmebex.lib.publication.exception.type;

import jp.co.calmebex.lib.component.exceptionlog.ExceptionErrorLogger;
import jp.co.calmebex.lib.component.exceptionlog.ExceptionLogger;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionHiosTransfer;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionTransfer;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.exception.InformException;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * HIOS通知向け例外基本クラス。
 * ログ処理として、エラーログを出力するのがデフォルトの設定。<br/>
 * HIOS通知処理として、チーム宛のアラーム通知を上げるようにする。<br/>
 *
 */
public abstract class HiosException extends RuntimeException implements InformException {
    /** アラームを受け取るチームを一意に識別するためのID。 */
    private AlarmIdentifier alarmIdentifier;

    /**
     * コンストラクタ。
     *
     * @param message メッセージ
     */
    public HiosException(String message) {
        // No team given, so the notification goes to the default identifier.
        this(message, DefaultAlarmIdentifier.DEFAULT);
    }

    /**
     * コンストラクタ。
     *
     * @param message メッセージ
     * @param alarmIdentifier ＨＩＯＳアラームを通知するチームの一意識別ＩＤ
     */
    public HiosException(String message, AlarmIdentifier alarmIdentifier) {
        super(message);
        this.alarmIdentifier = alarmIdentifier;
    }

    /**
     * コンストラクタ。
     *
     * @param message メッセージ
     * @param throwable 例外
     */
    public HiosException(String message, Throwable throwable) {
        // Keeps the cause for the stack trace and falls back to the default team.
        this(message, throwable, DefaultAlarmIdentifier.DEFAULT);
    }


    /**
     * コンストラクタ。
     *
     * @param message メッセージ
     * @param throwable 例外
     * @param alarmIdentifier ＨＩＯＳアラームを通知するチームの一意識別ＩＤ
     */
    public HiosException(String message, Throwable throwable, AlarmIdentifier alarmIdentifier) {
        super(message, throwable);
        this.alarmIdentifier = alarmIdentifier;
    }

    @Override
    public ExceptionLogger createExceptionLogger() {
        // A new logger is built on each call, so nothing is shared between exceptions.
        return new ExceptionErrorLogger(this);
    }

    @Override
    public ExceptionTransfer createExceptionTransfer() {
        // The HIOS transfer receives the identifier chosen at construction time; it cannot be
        // changed afterwards because the field has no setter.
        return new ExceptionHiosTransfer(this, alarmIdentifier);
    }

}
