/*
 * Assembles one exception log line from three parts in a fixed order. The request id comes first,
 * then the stack trace summary from StackTraceMessage, then the application error details from
 * ApplicationErrorMessage. The same Throwable is handed to both helpers.
 */
package jp.co.calmebex.lib.component.exceptionlog.message;

import jp.co.calmebex.lib.plugin.event.RequestEvent;

/**
 * Exceptionのログ用のメッセージクラスです。
 */
public final class ExceptionLogMessage {

  /** 処理に関わるリクエストイベント */
  private final RequestEvent requestEvent;

  /** エラーに発生した {@link java.lang.Throwable} */
  private final Throwable e;

  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link ExceptionLogMessage} を生成します。
   *
   * @param requestEvent {@link RequestEvent}
   * @param e エラーに発生した {@link java.lang.Throwable}
   */
  public ExceptionLogMessage(RequestEvent requestEvent, Throwable e) {
    this.requestEvent = requestEvent;
    this.e = e;
  }

  //----------------------------------------------------------
  // publicメソッド
  //----------------------------------------------------------

  /**
   * Exceptionに応じたログメッセージを生成します。
   *
   * @return Exceptionに応じた生成されたログメッセージ
   */
  public String createMessage() {
    StackTraceMessage stackTraceMessage = new StackTraceMessage(e);
    ApplicationErrorMessage applicationErrorMessage = new ApplicationErrorMessage(e);
    // The order of the appends fixes the layout, for example " [RequestId:abc]
    // IllegalStateException - msg [StackTraceSummary:...] [status:...]". Log parsers that split on
    // these parts depend on this order.
    return new StringBuilder()
        .append(createRequestId())
        .append(stackTraceMessage.createMessage())
        .append(applicationErrorMessage.createMessage())
        .toString();
  }

  //----------------------------------------------------------
  // リクエストIDメッセージの作成
  //----------------------------------------------------------
  /**
   * リクエストIDのメッセージを生成します。
   *
   * @return リクエストID
   */
  private String createRequestId() {
    // The id is read from the RequestEvent each time this is called. The padding spaces separate
    // the id from the stack trace text that follows it.
    return " [RequestId:" + this.requestEvent.getRequestId() + "] ";
  }

}
