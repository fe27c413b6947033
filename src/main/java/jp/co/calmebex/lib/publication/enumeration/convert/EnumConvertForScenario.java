package jp.co.calmebex.lib.publication.enumeration.convert;

/**
 * 申込シナリオから取得する値を提供するインターフェース(申込シナリオのENUM値)(専用)
 */
public interface EnumConvertForScenario {

  /**
   * 申込シナリオのENUM値に合わせた値を取得
   * @return 申込シナリオのENUM値に合わせた値
   */
  String getScenarioValue();
}
