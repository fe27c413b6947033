/*
 * Writes one info log line when a controller handler starts and another when it ends. The start
 * line carries the HTTP request parameters, formatted by a LogMessageCreator built from the
 * injected RequestEvent. The end line carries the ApiTat value followed by "ms". Both lines use
 * the fully qualified class#method() as the logger key and the simple class#method() as the
 * message prefix.
 */
package jp.co.calmebex.lib.component.controller;

import javax.servlet.http.HttpServletRequest;

import jp.co.calmebex.lib.component.log.LogMessageCreator;
import jp.co.calmebex.lib.danger.apievent.domain.event.ApiTat;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.log.LoggerWrapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;

/**
 * リクエストの受信をログ出力する。
 */
@Component
public final class ApiRequestLogger {

    @Autowired
    private LoggerWrapper loggerWrapper;
    @Autowired
    private RequestEvent requestEvent;

    /**
     * リクエストログ出力
     * <pre>
     * HttpServletRequest項目をログ出力する。
     * </pre>
     *
     * @param handler リクエストメソッド
     * @param request リクエスト情報
     */
    public void loggerPreHandle(final HandlerMethod handler, final HttpServletRequest request) {
        // A new LogMessageCreator is built on every call from the injected requestEvent, so no
        // formatter state carries over between requests.
        LogMessageCreator logMessageCreator = new LogMessageCreator(requestEvent);
        String simpleMethodPath = getSimpleClassAndMethodPath(handler);
        String message = simpleMethodPath + " start - "
                + logMessageCreator.createHttpRequestParameter(request);
        // The logger key uses the qualified name while the message uses the short one, e.g.
        // a.b.FooController#bar() versus FooController#bar().
        String methodPath = getClassAndMethodPath(handler);
        loggerWrapper.info(methodPath, message);
    }

    /**
     * リクエスト処理先終了ログ出力
     * <pre>
     * リクエスト処理で処理された時間をログ出力する。
     * </pre>
     *
     * @param handler リクエストメソッド
     * @param apiTat Tat情報
     */
    public void loggerAfterCompletion(final HandlerMethod handler, final ApiTat apiTat) {
        String simpleMethodPath = getSimpleClassAndMethodPath(handler);
        String message = simpleMethodPath + " end - "
                + "executeTime : " + apiTat.getValue() + "ms";
        String methodPath = getClassAndMethodPath(handler);
        loggerWrapper.info(methodPath, message);
    }

    /**
     * クラスとメソッド名を取得する。
     *
     * @param handler リクエストメソッド
     * @return クラス名とメソッド名
     */
    public String getClassAndMethodPath(final HandlerMethod handler) {
        return handler.getBeanType().getName() + "#" + handler.getMethod().getName() + "()";
    }

    /**
     * クラス名を省略形でクラスパスを返す。
     *
     * @param handler リクエストメソッド
     * @return クラス名省略&メソッド路
     */
    String getSimpleClassAndMethodPath(final HandlerMethod handler) {
        // Package-private, and used by both log methods for the message prefix.
        return handler.getBeanType().getSimpleName() + "#" + handler.getMethod().getName() + "()";
    }
}
