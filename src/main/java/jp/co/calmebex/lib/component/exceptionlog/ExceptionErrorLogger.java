/*
 * Writes an exception log entry at SLF4J error level. The logger is named after the exception's
 * runtime class, and the exception is attached so its stack trace follows the message built by
 * ExceptionLogMessage.
 */
package jp.co.calmebex.lib.component.exceptionlog;

import jp.co.calmebex.lib.component.exceptionlog.message.ExceptionLogMessage;

import org.slf4j.LoggerFactory;

/**
 * ログ出力レベルが「Error」であることを示すクラス。
 */
public final class ExceptionErrorLogger implements ExceptionLogger{

    /** 例外オブジェクト */
    private final Throwable e;

    /**
     * コンストラクタ。
     * @param e Throwable
     */
    public ExceptionErrorLogger(Throwable e) {
        this.e = e;
    }

    @Override
    public void outputLog(ExceptionLogMessage exceptionLogMessage) {
        String message = exceptionLogMessage.createMessage();
        LoggerFactory.getLogger(e.getClass()).error(message, e);
    }
}
