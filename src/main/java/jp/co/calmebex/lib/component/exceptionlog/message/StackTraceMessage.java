/*
 * Condenses a Throwable into a short summary: its simple class name, its message, and at most the
 * top three stack frames. The first direct cause, if there is one, gets the same treatment.
 * createMessage combines the summary of the Throwable itself with the bracketed cause summary.
 * Each frame is reduced to its simple class name, method, file and line, so the log entry stays
 * compact.
 */
package jp.co.calmebex.lib.component.exceptionlog.message;

/**
 * Exceptionのスタックトレースが含まれるメッセージを表すクラスです。
 */
public final class StackTraceMessage {

  /** エラーに発生した {@link java.lang.Throwable} */
  private final Throwable e;

  /**
   * 空文字定数。
   */
  private static final String EMPTY = "";

  /**
   * Upper limit on the number of stack frames rendered in each summary. Frames beyond this count
   * are dropped and shown only as the trailing "...".
   */
  private static final int MAX_STACK_TRACE_COUNT = 3;

  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link StackTraceMessage} を生成します。
   *
   * @param e 発生したエラー {@link java.lang.Throwable}
   */
  public StackTraceMessage(Throwable e) {
    this.e = e;
  }

  //----------------------------------------------------------
  // publicメソッド
  //----------------------------------------------------------

  /**
   * {@link StackTraceMessage#e} に応じたメッセージを生成します。
   *
   * @return {@link StackTraceMessage#e} に応じたメッセージ
   */
  String createMessage() {
    String summaryMessage = createSummaryMessage(this.e);
    // Only the immediate cause is summarized. Causes further down the chain are not followed.
    String causeMessage = createCauseMessage();
    return summaryMessage + causeMessage;
  }

  //----------------------------------------------------------
  // Causeメッセージの作成
  //----------------------------------------------------------

  /**
   * causeのメッセージを生成します。
   *
   * @return causeのメッセージ
   */
  private String createCauseMessage() {
    String result = EMPTY;
    Throwable cause = this.e.getCause();
    if (cause != null) {
      // The cause gets the same three-frame format as the main Throwable, wrapped in "[Cause:...]
      // ".
      result = "[Cause:" + createSummaryMessage(cause) + "] ";
    }
    return result;
  }

  //----------------------------------------------------------
  // StackTraceメッセージの作成
  //----------------------------------------------------------

  /**
   * 例外情報を生成します。
   *
   * @param e {@link java.lang.Throwable}
   * @return 生成されたログメッセージ
   */
  String createSummaryMessage(Throwable e) {
    //">手前"までの3行分を生成
    StackTraceElement[] stackTraceElements = e.getStackTrace();
    String stackTraceSummary = EMPTY;
    // When a Throwable has fewer than three frames, createStackTraceSummary returns "" for each
    // missing index, so the loop never reads past the end of the array.
    for (int i = 0; i < MAX_STACK_TRACE_COUNT; i++) {
      stackTraceSummary += createStackTraceSummary(stackTraceElements, i);
    }
    //例外情報の作成
    String exceptionSummary = e.getClass().getSimpleName() + " - " + e.getMessage() + " ";
    return exceptionSummary + "[StackTraceSummary:" + stackTraceSummary + "... ] ";
  }

  /**
   * スタックトレースのデータが存在すれば、スタックトレースの要約メッセージを生成します。
   *
   * @param stackTraceElements 一行毎のスタックトレース
   * @param index スタックトレースの行毎のインデックス。
   * @return 生成されたスタックトレースの要約メッセージ
   */
  private String createStackTraceSummary(StackTraceElement[] stackTraceElements, int index) {
    String stackTraceSummary = EMPTY;
    // This guard covers both a null array and an index past its end, and yields "" for either.
    if (stackTraceElements != null && stackTraceElements.length > index) {
      stackTraceSummary = createStackTraceElementSummary(stackTraceElements[index]);
    }
    return stackTraceSummary;
  }

  /**
   * スタックトレースの1行の要約メッセージを生成します。
   *
   * @param stackTraceElement {@link StackTraceElement}
   * @return 生成されたスタックトレースの1行の要約メッセージ
   */
  private String createStackTraceElementSummary(StackTraceElement stackTraceElement) {
    if (stackTraceElement == null) {
      return EMPTY;
    }
    return createStackTraceElementSimpleClassName(stackTraceElement)
        + "#"
        + stackTraceElement.getMethodName()
        + "("
        + stackTraceElement.getFileName()
        + ":"
        + stackTraceElement.getLineNumber()
        + ") > ";
  }

  /**
   * 指定された {@link StackTraceElement} から、クラスファイル名のみを抽出します。
   *
   * @param stackTraceElement {@link StackTraceElement}
   * @return クラス
   */
  private String createStackTraceElementSimpleClassName(StackTraceElement stackTraceElement) {
    if (stackTraceElement == null) {
      return EMPTY;
    }
    // The regex escapes the dot so that it splits on literal periods. For example, "com.ex.Foo"
    // gives ["com", "ex", "Foo"], and the last element "Foo" is returned. A name without any dot
    // is returned unchanged.
    String[] splitResult = stackTraceElement.getClassName().split("\\.", 0);
    return splitResult[splitResult.length - 1];
  }
}
