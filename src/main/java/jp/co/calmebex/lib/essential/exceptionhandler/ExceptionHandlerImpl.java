/*
 * Handles any Throwable that escapes a controller by logging it, passing it to the transfer
 * handler, and returning the response handler's map as the response body. ErrorApi reaches the
 * same steps through the ExceptionHandler interface this class implements.
 */
package jp.co.calmebex.lib.essential.exceptionhandler;

import java.util.Map;

import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionHandler;
import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionLogHandler;
import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionResponseHandler;
import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionTransferHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public final class ExceptionHandlerImpl implements ExceptionHandler {
	
	@Autowired
	private ExceptionTransferHandler exceptionTransferHandler;
	
	@Autowired
	private ExceptionLogHandler exceptionLogHandler;

	@Autowired
	private ExceptionResponseHandler exceptionResponseHandler;

	@Override
	@org.springframework.web.bind.annotation.ExceptionHandler(Throwable.class)
	@ResponseBody
	public Map handleAndResponse(Throwable e) {
		// Logging runs first and transfer second, so the exception is logged before transfer, and
		// the response is built only after both return.
		exceptionLogHandler.handle(e);
		exceptionTransferHandler.handle(e);
		return exceptionResponseHandler.handle(e);
	}
	
}
