/*
 * Turns a table string into an enum constant by scanning the constants in declaration order and
 * returning the first whose DB value matches. When none matches, including when the string is
 * null, it returns the else value the enum supplies.
 */
package jp.co.calmebex.lib.danger.db;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumElseConvertForDb;
import jp.co.calmebex.lib.publication.enumeration.convert.HasDbElseValue;

/**
 * DB値をenumにコンバートするクラス。
 */
public class EnumElseConverterForDb {

    /**
     * DB型からenumにコンバートする。
     * DBからコンバートされた値がenumに対応する値が存在しない場合、enumのelse値を取得してコンバートします。
     * @param enumClass 変換対象のenum。
     * @param dbValue テーブルの文字値。
     * @return dbValueをもとにコンバートされたenum。もし変換対象のenumがない場合はelse値のenumを返す。
     */
    public static <E extends Enum<E> & EnumElseConvertForDb> E convert(Class<E> enumClass, String dbValue) {
        E[] enumArray = enumClass.getEnumConstants();
        for (E enumElement : enumArray) {
            if (EnumConverterChecker.canConvert(enumElement, dbValue)) {
                return enumElement;
            }
        }
        // The first declared constant supplies the fallback; the cast relies on the enum also
        // implementing HasDbElseValue for its own type.
        return ((HasDbElseValue<E>) enumArray[0]).getDbElseValue();
    }
}
