package jp.co.calmebex.lib.publication.enumeration.valuetype;

/**
 * リファクタリングを行ってはいけない値を保持するためだけのインタフェース(専用)
 */
public interface NoRefactoringValue {

  /**
   * リファクタリングを行ってはいけない値を取得する
   *
   * @return リファクタリングを行ってはいけない値
   */
  String getNoRefactoringValue();
}
