/*
 * Writes start and end log lines for each controller method handling an API request.
 * loggerPreHandle records the handler, URL, masked parameters and remote host.
 * loggerAfterCompletion records the handler and the elapsed milliseconds taken from ProcessTat.
 * Both write through the injected LoggerWrapper. The message text uses the short class name, while
 * the logger name uses the fully qualified class and method, so one handler's lines can be
 * filtered together.
 */
package jp.co.calmebex.lib.component.processevent;

import javax.servlet.http.HttpServletRequest;

import jp.co.calmebex.lib.component.log.LogMessageCreator;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessTat;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.log.LoggerWrapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;

/**
 * APIリクエスト/レスポンスのログ出力をするためのクラスです。<br>
 * 当クラスはSpringのコンポーネントになります。但しスコープはSingletonです。
 */
@Component
public final class ApiRequestLogger {

  //----------------------------------------------------------
  // フィールド
  //----------------------------------------------------------

  /**
   * ロガーの実体。
   */
  @Autowired
  private LoggerWrapper loggerWrapper;

  /**
   * 処理に関わるリクエストイベント。
   */
  @Autowired
  private RequestEvent requestEvent;

  //----------------------------------------------------------
  // Controller#methodのロギング
  //----------------------------------------------------------

  /**
   * リクエスト開始時のログを出力します。
   *
   * @param handler HTTPリクエストを処理するController#method用の{@link HandlerMethod}
   * @param request {@link HttpServletRequest}
   */
  public void loggerPreHandle(HandlerMethod handler, HttpServletRequest request) {
    LogMessageCreator logMessageCreator = new LogMessageCreator(requestEvent);
    String simpleMethodPath = getSimpleClassAndMethodPath(handler);
    // For example, FooController#list() gives "FooController#list() start - RequestUrl:/foo,
    // RequestParameter:(...), RemoteHost:..., ".
    String message = simpleMethodPath + " start - " + logMessageCreator.createHttpRequestParameter(request);
    String methodPath = getClassAndMethodPath(handler);
    // The wrapper adds the request id prefix, so this message does not include it.
    this.loggerWrapper.info(methodPath, message);
  }

  /**
   * リクエスト完了時のログを処理時間とともに出力します。
   *
   * @param handler HTTPリクエストを処理するController#method用の{@link HandlerMethod}
   * @param processTat 時間の単位をミリで丸めたオブジェクト {@link ProcessTat}
   */
  public void loggerAfterCompletion(HandlerMethod handler, ProcessTat processTat) {
    String simpleMethodPath = getSimpleClassAndMethodPath(handler);
    // For example, a processTat value of 120 gives "FooController#list() end - executeTime :
    // 120ms". The value is printed as ProcessTat returns it.
    String message = simpleMethodPath
        + " end - " + "executeTime : " + processTat.getValue() + "ms";
    String methodPath = getClassAndMethodPath(handler);
    this.loggerWrapper.info(methodPath, message);
  }

  //----------------------------------------------------------
  // パス作成関数群
  //----------------------------------------------------------

  /**
   * 指定されたHTTPリクエストを処理するController#method用の{@link HandlerMethod}を元に、
   * パッケージ名付きのクラス名と、メソッド名を連結した文字列を生成して返します。
   *
   * @param handler HTTPリクエストを処理するController#method用の{@link HandlerMethod}
   * @return 指定された {@link HandlerMethod} からパッケージ接頭語を含むクラス名とメソッド名を連結した文字列
   */
  public String getClassAndMethodPath(HandlerMethod handler) {
    // For example, bean type com.ex.FooController with method list gives
    // "com.ex.FooController#list()". Both log methods use this as the logger name.
    return handler.getBeanType().getName() + "#" + handler.getMethod().getName() + "()";
  }

  /**
   * 指定されたHTTPリクエストを処理するController#method用の{@link HandlerMethod}を元に、
   * パッケージ名が除かれたクラス名と、メソッド名を連結した文字列を生成して返します。
   *
   * @param handler HTTPリクエストを処理するController#method用の{@link HandlerMethod}
   * @return 指定された {@link HandlerMethod} からパッケージ接頭語を除いたクラス名とメソッド名を連結した文字列
   */
  String getSimpleClassAndMethodPath(HandlerMethod handler) {
    // This uses the same format as getClassAndMethodPath with the package removed, for example
    // "FooController#list()". It goes into the message text.
    return  handler.getBeanType().getSimpleName() + "#" + handler.getMethod().getName() + "()";
  }

}
