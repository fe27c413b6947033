package jp.co.calmebex.lib.publication.enumeration.businessstatus;

import jp.co.calmebex.lib.publication.enumeration.checkable.Checkable;

/**
 * ビジネスステータス(planner担当にて作成する必須Enum)
 */
public interface BusinessStatus {
  /**
   * 判定オブジェクトを取得する
   *
   * @return 判定オブジェクト
   */
  Checkable getCheckable();

  /**
   * 正常であるか
   *
   * @return 異常無ければtrue
   */
  default boolean isOk() {
    // Both checks go through getCheckable, so an implementation returning null fails here with
    // NullPointerException.
    return getCheckable().isOk();
  }

  /**
   * 異常であるか
   *
   * @return 異常あったらtrue
   */
  default boolean isNg() {
    return getCheckable().isNg();
  }

  /**
   * 説明文を取得する
   *
   * @return 説明文
   */
  String getMessage();
}
