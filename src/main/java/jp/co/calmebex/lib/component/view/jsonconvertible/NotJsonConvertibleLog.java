/*
 * Writes a NotJsonConvertibleException to the exception log, building the message from the current
 * request event. It swallows any failure so that logging cannot break the caller.
 */
package jp.co.calmebex.lib.component.view.jsonconvertible;

import jp.co.calmebex.lib.component.exceptionlog.ExceptionLogger;
import jp.co.calmebex.lib.component.exceptionlog.ExceptionLoggerFactory;
import jp.co.calmebex.lib.component.exceptionlog.message.ExceptionLogMessage;
import jp.co.calmebex.lib.plugin.event.RequestEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
final class NotJsonConvertibleLog {

    @Autowired
    private RequestEvent requestEvent;

    public void log(NotJsonConvertibleException e) {
        // Every step, including the factory lookup, sits inside the try, so a failure at any point
        // is dropped silently.
        try {
            ExceptionLoggerFactory exceptionLoggerFactory = ExceptionLoggerFactory.getInstance();
            // The factory receives the exception itself when it creates the logger.
            ExceptionLogger exceptionLogger = exceptionLoggerFactory.createExceptionLogger(e);
            ExceptionLogMessage exceptionLogMessage = new ExceptionLogMessage(requestEvent, e);
            exceptionLogger.outputLog(exceptionLogMessage);
        } catch (Throwable ignore) {
            // 本例外ゲートウェイ内では例外を無視してください
        }

    }
}
