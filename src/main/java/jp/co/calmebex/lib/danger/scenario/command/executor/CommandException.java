/*
 * Unchecked exception for failures while running external commands. Each constructor logs the
 * message at error level under the DefaultCommandExecutor logger before returning.
 */
package jp.co.calmebex.lib.danger.scenario.command.executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandException extends RuntimeException {

    public CommandException(final String message) {
        super(message);
        // Logging happens at construction, so a message is logged even if the exception is later
        // caught and discarded.
        logError(message);
    }

    public CommandException(final String message, final Throwable cause) {
        super(message, cause);
        logError(message);
    }

    private void logError(final String message) {
        try {
            final Logger logger = LoggerFactory.getLogger(DefaultCommandExecutor.class);
            logger.error(message);
        } catch (Throwable t) {
            // ロガー周りのエラーで処理が止まらないようにignore
        }
    }
}
