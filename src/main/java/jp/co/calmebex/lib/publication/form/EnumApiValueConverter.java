package jp.co.calmebex.lib.publication.form;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForApi;

/**
 * フォームの値をドメインオブジェクトに変換を行うロジック。<br>
 *
 */
public final class EnumApiValueConverter {
    /**
     * 文字列からドメインオブジェクト（Enum）に変換を行う。
     * <br>
     * <p>＜前提＞
     * <ul>
     * <li>EnumConvertForApiを実装しているEnumである事。</li>
     * </ul>
     * </p>
     * @param enumClass ドメインオブジェクトのクラス
     * @param formValue フォームの値
     * @return ドメインオブジェクト
     * @param <ENUM> ドメインオブジェクト
     */
    public static <ENUM extends Enum<ENUM> & EnumConvertForApi> ENUM convert(Class<ENUM> enumClass, String formValue) {
        // This is a linear scan, and the first constant whose API value matches wins, so API
        // values must be unique within the enum.
        ENUM[] enumValues = enumClass.getEnumConstants();
        for (ENUM enumValue : enumValues) {
            // The match is exact and case-sensitive, with no trimming of formValue.
            if (enumValue.getApiValue().equals(formValue)) {
                return enumValue;
            }
        }
        // Input that matches no constant fails with the enum name and the raw form value.
        throw new RuntimeException(enumClass.getSimpleName() + "のForm値からドメインオブジェクトへの変換に失敗しました。"
                + "[FormValue:" + formValue + "]");
    }
}
