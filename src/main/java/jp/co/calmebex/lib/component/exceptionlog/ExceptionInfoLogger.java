/*
 * Writes an exception log entry at SLF4J info level. The logger is named after the exception's
 * runtime class, and the exception is attached so its stack trace follows the message built by
 * ExceptionLogMessage.
 */
package jp.co.calmebex.lib.component.exceptionlog;

import jp.co.calmebex.lib.component.exceptionlog.message.ExceptionLogMessage;

import org.slf4j.LoggerFactory;

/**
 * ログ出力レベルが「Info」であることを示すクラス。
 */
public final class ExceptionInfoLogger implements ExceptionLogger{

    /** 例外オブジェクト */
    private final Throwable e;

    /**
     * コンストラクタ。
     * @param e Throwable
     */
    public ExceptionInfoLogger(Throwable e) {
        this.e = e;
    }

    @Override
    public void outputLog(ExceptionLogMessage exceptionLogMessage) {
        String message = exceptionLogMessage.createMessage();
        LoggerFactory.getLogger(e.getClass()).info(message, e);
    }
}
