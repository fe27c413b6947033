/*
 * Holds a request id and host name for the current request and returns them as strings. The
 * request scope with a class-based proxy lets singleton callers reach the current request's
 * instance. setRequestId replaces the uninitialized id with one built from the event time and
 * client server identifier.
 */
package jp.co.calmebex.lib.scope.event;

import jp.co.calmebex.lib.danger.event.HostName;
import jp.co.calmebex.lib.danger.event.RequestId;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientServerIdentifier;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventTime;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * リクエストID情報の取得クラス。
 */
@Component
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class RequestEventImpl implements RequestEvent {
	
	/**
	 * Until setRequestId runs, getRequestId returns whatever the uninitialized placeholder gives.
	 */
	private RequestId requestId = RequestId.createUnInitializedRequestId();
	private HostName hostName = new HostName();
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		return requestId.getValue();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getHostName() {
		return hostName.getValue();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRequestId(RequestEventTime requestEventTime, ApiClientServerIdentifier apiClientServerIdentifier) {
		// Each call overwrites any earlier id in the same request.
		this.requestId = new RequestId(requestEventTime, apiClientServerIdentifier);
	}
	
}
