/*
 * Stores one name per request, used to tell apart event processing that runs in parallel; it keeps
 * a single-space placeholder until initialize sets it.
 */
package jp.co.calmebex.lib.scope.event;

import jp.co.calmebex.lib.plugin.event.RequestEventProcess;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * 並列で動作するイベント処理を判別するための名称を格納するクラス。
 */
@Component
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class RequestEventProcessImpl implements RequestEventProcess {
	
	private String value = UN_INITIALIZED_EVENT_PROCESS;
	private static final String UN_INITIALIZED_EVENT_PROCESS = " ";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		return this.value;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialize(String value) {
		// A null or the placeholder itself leaves the current value unchanged. Any other string,
		// even an empty one, replaces it, including a value set earlier.
		if (value == null) {
			return;
		}
		if (UN_INITIALIZED_EVENT_PROCESS.equals(value)) {
			return;
		}
		this.value = value;
	}
}
