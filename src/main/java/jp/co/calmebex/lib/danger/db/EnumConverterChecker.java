/*
 * Decides whether a table string matches one enum constant's DB value. A null string never
 * matches, and the comparison is exact and case-sensitive through String.equals.
 */
package jp.co.calmebex.lib.danger.db;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForDb;

/**
 * DB値をenumにコンバートできるか判定するクラス。
 */
class EnumConverterChecker {

    /**
     * DB値がenumのDB値と一致するか判定する。
     * @param enumElement 判定対象のenum。
     * @param dbValue テーブルの文字値。
     * @return 一致する場合はtrue、dbValueがnullまたは一致しない場合はfalse
     */
    static <E extends Enum<E> & EnumConvertForDb> boolean canConvert(E enumElement, String dbValue) {
        // Checked first so that equals is never called on a null string.
        if (dbValue == null) {
            return false;
        }
        return dbValue.equals(enumElement.getDbValue());
    }
}
