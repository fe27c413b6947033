/*
 * Builds a one-line text fragment from the application error details carried by a Throwable. It
 * checks the Throwable against two optional interfaces, HasErrorStatus and HasErrorList, and
 * renders a bracketed part for each one it implements. The status part always comes before the
 * list part. A Throwable that implements neither yields an empty string, so callers can append the
 * result without checking it first.
 */
package jp.co.calmebex.lib.component.exceptionlog.message;

import java.util.List;

import jp.co.calmebex.lib.publication.exception.errorlist.HasErrorList;
import jp.co.calmebex.lib.publication.exception.errorstatus.HasErrorStatus;

/**
 * Exceptionに含まれるアプリケーションエラー情報を表すメッセージクラスです。
 */
public final class ApplicationErrorMessage {

  /** エラーに発生した {@link java.lang.Throwable} */
  private final Throwable e;

  /**
   * 空文字定数。
   */
  private static final String EMPTY = "";
  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link ApplicationErrorMessage} を生成します。
   *
   * @param e エラーに発生した {@link java.lang.Throwable}
   */
  public ApplicationErrorMessage(Throwable e) {
    this.e = e;
  }

  //----------------------------------------------------------
  // publicメソッド
  //----------------------------------------------------------

  /**
   * {@link ApplicationErrorMessage#e} に応じたメッセージを生成します。
   *
   * @return エラーに応じた生成されたメッセージ
   */
  public String createMessage() {
    // Both parts are independent. Either can be empty, so the result may be the status part alone,
    // the list part alone, both, or "".
    String errorStatusMessage = createErrorStatusMessage();
    String errorListMessage = createErrorListMessage();
    return errorStatusMessage + errorListMessage;
  }

  //----------------------------------------------------------
  // ErrorStatusMessageのメッセージを作成するメソッド
  //----------------------------------------------------------
  /**
   * {@link ErrorStatus} に関するメッセージを生成します。
   *
   * @return {@link ErrorStatus} に関する生成されたメッセージ
   */
  private String createErrorStatusMessage() {
    // For example, a status of 404 with the message NotFound renders as "[status:404,
    // message:NotFound]". Each value goes through string concatenation, so a null message prints
    // as "null".
    if (e instanceof HasErrorStatus) {
      return "[status:"
          + ((HasErrorStatus) e).getErrorStatus().getStatus()
          + ", message:"
          +  ((HasErrorStatus) e).getErrorStatus().getMessage()
          + "]";
    }
    return EMPTY;
  }

  //----------------------------------------------------------
  // ErrorListMessageのメッセージを作成するメソッド
  //----------------------------------------------------------
  /**
   * {@link ErrorList} に関するメッセージを生成します。
   *
   * @return {@link ErrorList} に関する生成されたメッセージ
   */
  private String createErrorListMessage() {
    if (e instanceof HasErrorList) {
      List<?> errorList = ((HasErrorList) e).getErrorList();
      StringBuilder stringBuilder = new StringBuilder(512);
      stringBuilder.append("[errorList:");
      // Each element is rendered with its toString and wrapped in braces. For example, elements a
      // and b give "[errorList:{a}{b}]", and an empty list gives "[errorList:]".
      for (Object element : errorList) {
        stringBuilder.append("{").append(element).append("}");
      }
      stringBuilder.append("]");
      return stringBuilder.toString();
    }
    return EMPTY;
  }

}
