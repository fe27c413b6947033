package jp.co.calmebex.lib.danger.scenario.utility;

/**
 * 文字列ユーティリティ
 */
public class StringUtility {

    /**
     * 空文字列であるか
     *
     * @param str 文字列
     * @return nullまたは長さ0の場合true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * 前後の空白を除去する
     *
     * @param str 文字列
     * @return 前後の空白を除去した文字列(nullの場合はnull)
     */
    public static String trim(String str) {
        return str == null ? null : str.trim();
    }
}
