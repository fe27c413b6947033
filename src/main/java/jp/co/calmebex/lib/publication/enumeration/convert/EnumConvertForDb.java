package jp.co.calmebex.lib.publication.enumeration.convert;

/**
 * DBから取得する値を提供するインターフェース(DBのENUM値)(専用)
 */
public interface EnumConvertForDb {
  /**
   * DBのENUM値に合わせた値を取得
   * @return DBのENUM値に合わせた値
   */
  String getDbValue();
}
