/*
 * Logs an exception at a level chosen by ExceptionLoggerFactory, with a message built from the
 * injected request event and the exception. handle wraps log so that nothing thrown while logging
 * reaches the caller. log lets failures propagate and returns the logger it used.
 */
package jp.co.calmebex.lib.component.exceptionhandler;

import jp.co.calmebex.lib.component.exceptionlog.ExceptionLogger;
import jp.co.calmebex.lib.component.exceptionlog.ExceptionLoggerFactory;
import jp.co.calmebex.lib.component.exceptionlog.message.ExceptionLogMessage;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionLogHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ExceptionLogHandlerの実装クラス。
 * RequestEvent取得のためDIが必要。
 */
@Component
public final class ExceptionLogHandlerImpl implements ExceptionLogHandler {

    /** リクエストイベント */
    @Autowired
    private RequestEvent requestEvent;

    @Override
    public void handle(Throwable e) {

        try {
            // Any Throwable raised here, errors included, is caught and dropped.
            this.log(e);
        } catch (Throwable ignore) {
            //最上位例外ハンドリングのため握りつぶしでOK
        }
    }

    /**
     * Exceptionの情報をログに出力します。
     *
     * @param e 例外
     * @return logger ExceptionLogger
     */
    ExceptionLogger log(Throwable e) {
        ExceptionLoggerFactory exceptionLoggerFactory = ExceptionLoggerFactory.getInstance();
        // The factory alone decides the level, and only for this exception.
        ExceptionLogger exceptionLogger = exceptionLoggerFactory.createExceptionLogger(e);
        ExceptionLogMessage exceptionLogMessage = new ExceptionLogMessage(requestEvent, e);
        exceptionLogger.outputLog(exceptionLogMessage);
        // Returning the logger lets a caller check which level was chosen.
        return exceptionLogger;
    }

}
