package jp.co.calmebex.lib.danger.db;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForDb;

/**
 * DB値をenumにコンバートするクラス。
 */
public class EnumConverterForDb {

    /**
     * DB型からenumにコンバートする。
     * @param enumClass 変換対象のenum。
     * @param dbValue テーブルの文字値。
     * @return dbValueをもとにコンバートされたenum、もし変換対象のenumがない場合はnullを返す。
     */
    public static <E extends Enum<E> & EnumConvertForDb> E convert(Class<E> enumClass, String dbValue) {
        E[] enumArray = enumClass.getEnumConstants();
        for (E e : enumArray) {
            // A null dbValue matches nothing. When nothing matches, the result is null.
            if (EnumConverterChecker.canConvert(e, dbValue)) {
                return e;
            }
        }
        return null;
    }
}
