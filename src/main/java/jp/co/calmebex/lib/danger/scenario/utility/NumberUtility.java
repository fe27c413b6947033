/*
 * Checks that a string is non-empty and consists only of digit characters.
 */
package jp.co.calmebex.lib.danger.scenario.utility;

/**
 * 数値ユーティリティ
 */
public class NumberUtility {

    /**
     * 数字のみで構成されているか
     *
     * @param str 文字列
     * @return 1文字以上で全て数字の場合true
     */
    public static boolean isDigits(String str) {
        if (StringUtility.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones, so "１２"
            // returns true, while "12a" returns false at 'a'.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
