/*
 * Builds log message text for one request. It can prefix any message with the current request id
 * read from RequestEvent. It can also describe an HTTP request as its URI, its parameters with
 * values passed through MaskExecutor, and the remote host. The request id is read anew on every
 * call, so the text reflects the RequestEvent as it is at call time.
 */
package jp.co.calmebex.lib.component.log;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.publication.mask.MaskExecutor;

/**
 * ロギング用のクラスです。<br>
 * 各ログのメッセージを作成します。
 */
public final class LogMessageCreator {

  /** リクエストを保管するインタフェース */
  private final RequestEvent requestEvent;

  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link LogMessageCreator} を生成します。
   *
   * @param requestEvent {@link RequestEvent}
   */
  public LogMessageCreator(RequestEvent requestEvent) {
    this.requestEvent = requestEvent;
  }

  //----------------------------------------------------------
  // publicメソッド
  //----------------------------------------------------------

  /**
   * 指定された文字列をログメッセージとして利用するために、リクエストIDを付与して返します。
   *
   * @param message {@link java.lang.String} ログ用メッセージ
   * @return リクエストIDを付与した、ログ用のメッセージ
   */
  public String createMessage(String message) {
    // For example, an id of abc and the message "hello" give " [RequestId:abc] hello".
    return createRequestId() + message;
  }

  //----------------------------------------------------------
  // リクエストIDメッセージの作成
  //----------------------------------------------------------

  /**
   * リクエストIDに応じたログメッセージを生成します。
   *
   * @return リクエストIDに応じたログメッセージ
   */
  private String createRequestId() {
    return " [RequestId:" + this.requestEvent.getRequestId() + "] ";
  }

  //----------------------------------------------------------
  // HttpServletRequestロギング用のメッセージの作成
  //----------------------------------------------------------

  /**
   * HTTPリクエストの情報をログメッセージとして生成します。
   *
   * @param request {@link HttpServletRequest}
   * @return リクエスト情報を付与した、ログ用のメッセージ
   */
  public String createHttpRequestParameter(HttpServletRequest request) {

    // リクエストパラメータ
    String parameter = "";
    // The loop walks every parameter name once. An empty enumeration leaves parameter as "", which
    // renders as "RequestParameter:(), ".
    for (Enumeration<String> allRequestData = request.getParameterNames(); allRequestData.hasMoreElements();) {
      String key = allRequestData.nextElement();
      // getParameter returns only the first value of a parameter that has several, so later values
      // never appear in the log.
      String value = request.getParameter(key);
      // Each value is replaced by whatever MaskExecutor returns for that key. Every pair ends with
      // ", ", so a=1 and b=2 give "a=1, b=2, ".
      String keyAndMaskedValue = key + "=" + MaskExecutor.executeIfRequiredMask(key, value) + ", ";
      parameter += keyAndMaskedValue;
    }
    String logParameter = "RequestParameter:(" + parameter + "), ";


    // リクエストURL
    String logUrl = "RequestUrl:" + request.getRequestURI() + ", ";

    // リクエスト元ホスト
    String logRemoteHost = "RemoteHost:" + request.getRemoteHost() + ", ";

    // The URL comes first even though the parameters were built first. The output ends with a
    // trailing ", " after the remote host.
    return logUrl + logParameter + logRemoteHost;
  }
}
