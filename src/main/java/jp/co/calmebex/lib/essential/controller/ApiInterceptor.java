/*
 * Records each API call around its handler. preHandle starts an ApiRequestInfo, sets the request
 * id, initialises the process name from the handler's class and method path, logs the request, and
 * stores the info on the request. afterCompletion reads that info back, registers an API event
 * with the elapsed time, and logs completion. Both phases catch every Throwable and pass it to
 * ExceptionLogHandler, so bookkeeping failures are logged but never stop or alter the API call.
 */
package jp.co.calmebex.lib.essential.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.calmebex.lib.component.processevent.ApiRequestLogger;
import jp.co.calmebex.lib.component.processevent.service.ApiEventService;
import jp.co.calmebex.lib.danger.controller.ApiRequestInfo;
import jp.co.calmebex.lib.danger.processevent.api.ApiEventRequest;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessTat;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;
import jp.co.calmebex.lib.plugin.event.RequestEventTime;
import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionLogHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@Component
public final class ApiInterceptor extends HandlerInterceptorAdapter {
	
	@Autowired
	private RequestEvent requestEvent;

	@Autowired
	private RequestEventTime requestEventTime;

	@Autowired
	private RequestEventProcess requestEventProcess;
	
	@Autowired
	private ApiEventService apiEventService;
	
	@Autowired
	private ApiRequestLogger apiRequestLogger;
	
	@Autowired
	private ExceptionLogHandler exceptionLogHandler;
	
	/**
	 * Request attribute key that carries the ApiRequestInfo from preHandle to afterCompletion.
	 */
	private static final String API_REQUEST = "ApiInterceptorApiRequest";

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		try {
			// Starts timing here, so the recorded time covers the handler call through to
			// afterCompletion.
			ApiRequestInfo apiRequestInfo = ApiRequestInfo.start(request.getRequestURI(), request.getParameterMap());
			requestEvent.setRequestId(requestEventTime, apiRequestInfo.getApiEventRequest().getApiClientServerIdentifier());
			// The handler is cast to HandlerMethod, so any other handler type throws here and only
			// the catch block's logging runs.
			String methodPath = apiRequestLogger.getClassAndMethodPath((HandlerMethod) handler);
			requestEventProcess.initialize(methodPath);
			apiRequestLogger.loggerPreHandle((HandlerMethod) handler, request);
			// Stored last, so if an earlier step throws, the attribute is never set.
			request.setAttribute(API_REQUEST, apiRequestInfo);
		} catch(Throwable e) {
			exceptionLogHandler.handle(e);
		}
		// Always true, so the handler runs even when setup failed.
		return true;
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
		try {
			// Null when preHandle failed before storing it; the resulting exception is caught
			// below and only logged.
			ApiRequestInfo apiRequestInfo = (ApiRequestInfo) request.getAttribute(API_REQUEST);
			ApiEventRequest apiEventRequest = apiRequestInfo.getApiEventRequest();
			ProcessTat processTat = apiRequestInfo.getApiTatNow();
			apiEventService.registerEvent(apiEventRequest.getApiPath() , apiEventRequest.getApiClientDomainIdentifier(), apiEventRequest.getApiClientPath(), processTat);
			apiRequestLogger.loggerAfterCompletion((HandlerMethod) handler, processTat);
		} catch(Throwable e) {
			exceptionLogHandler.handle(e);
		}
	}

}
