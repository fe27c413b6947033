package jp.co.calmebex.lib.publication.enumeration.convert;

/**
 * APIへ渡すための値を提供するインタフェース(サービス間連携固定値)(専用)
 */
public interface EnumConvertForApi {

  /**
   * API向けの値(サービス間連携固定値)
   *
   * @return API向けの値
   */
  String getApiValue();
}
