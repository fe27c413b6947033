package jp.co.calmebex.lib.publication.enumeration.convert;

/**
 * DBから取得する値に対応する値を持っているENUMのインターフェース(専用)
 */
public interface HasDbElseValue<E> {

  /**
   * ELSEケースの値を取得
   * @return ENUM値
   */
  E getDbElseValue();
}
