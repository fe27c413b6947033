/*
 * Spring-managed LoggerWrapper. It prefixes each info message with the current request id and
 * writes it to an SLF4J logger named by the caller's method path.
 */
package jp.co.calmebex.lib.component.log;

import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.log.LoggerWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class LoggerWrapperImpl implements LoggerWrapper {
  @Autowired
  private RequestEvent requestEvent;

  @Override
  public void info(final String methodPath, final String message) {
    // A new creator on each call reads the request id at logging time.
    LogMessageCreator logMessageCreator = new LogMessageCreator(requestEvent);
    String logMessage = logMessageCreator.createMessage(message);
    // Because the logger name is the given path, log configuration can filter by class and method.
    Logger logger = LoggerFactory.getLogger(methodPath);
    logger.info(logMessage);
  }

}
