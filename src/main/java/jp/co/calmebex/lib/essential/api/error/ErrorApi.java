/*
 * Exposes POST /error, which takes the exception the servlet container stored on the request and
 * turns it into a response map through the injected ExceptionHandler.
 */
package jp.co.calmebex.lib.essential.api.error;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ErrorApi {
	
	@Autowired
	private ExceptionHandler exceptionHandler;
	
	/**
	 * The status is fixed at 200 OK, so the error is carried only in the returned map's body.
	 */
	@ResponseStatus(HttpStatus.OK)
	@RequestMapping(value = "/error", method = RequestMethod.POST)
	public Map invoke(HttpServletRequest request) {
		// The standard servlet attribute under which the container records the exception that
		// caused the error dispatch.
		Throwable throwable = (Throwable) request.getAttribute("javax.servlet.error.exception");
		return exceptionHandler.handleAndResponse(throwable);
	}

}
