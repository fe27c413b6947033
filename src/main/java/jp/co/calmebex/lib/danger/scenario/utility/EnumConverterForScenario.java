/*
 * Finds an enum constant by its scenario-side string, scanning the constants in declaration order.
 */
package jp.co.calmebex.lib.danger.scenario.utility;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForScenario;

/**
 * Enumコンバータ
 */
public class EnumConverterForScenario {

    /**
     * Enum変換
     *
     * @param <ENUM> 共通Enum
     * @param enumClass 共通Enumのクラス
     * @param scenarioValue 値
     * @return 共通Enum
     */
    public static <ENUM extends Enum<ENUM> & EnumConvertForScenario> ENUM convert(
            Class<ENUM> enumClass,
            String scenarioValue) {
        ENUM[] enumArray = enumClass.getEnumConstants();
        for (ENUM e : enumArray) {
            // scenarioValue is the receiver, so null input throws NullPointerException. If several
            // constants share a value, the first match wins.
            if (scenarioValue.equals(e.getScenarioValue())) {
                return e;
            }
        }
        // No match gives null, not an exception.
        return null;
    }
}
