package jp.co.calmebex.lib.publication.enumeration.convert;

/**
 * DBのENUM値に合わせた値を提供するインタフェース(ENUMからの値変換用メソッド)(専用)
 */
public interface EnumElseConvertForDb<E extends Enum<E> & EnumElseConvertForDb> extends HasDbElseValue<E>, EnumConvertForDb {

}
