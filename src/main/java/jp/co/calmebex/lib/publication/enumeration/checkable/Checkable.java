package jp.co.calmebex.lib.publication.enumeration.checkable;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForApi;

/**
 * 単項目チェック済み確認用インターフェース(planner担当が作成する必須モジュール)
 */
public interface Checkable extends EnumConvertForApi {
  /**
   * チェック結果が正常であるかの判定
   *
   * @return 正常であればtrue
   */
  boolean isOk();

  /**
   * チェック結果が異常であるかの判定
   *
   * @return 異常であればtrue
   */
  boolean isNg();
}
