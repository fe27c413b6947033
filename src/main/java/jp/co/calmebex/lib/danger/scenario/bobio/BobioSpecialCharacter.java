package jp.co.calmebex.lib.danger.scenario.bobio;

import jp.co.calmebex.lib.danger.scenario.utility.StringUtility;

/**
 * BOBIOの特殊文字の取り扱い.
 * <br>特殊文字をエスケープし、BOBIOの環境へ変換する.
 */
enum BobioSpecialCharacter {
    /** パーセント. */
    PERCENT("%", "%25"),

    /** アンパサンド. */
    AMPERSAND("&", "%26"),

    /** 復帰(Carriage Return). */
    CR("\r", "%0D"),

    /** 改行(Line Feed). */
    LF("\n", "%0A"),
    /**
     * Declaration order is the encode order. PERCENT must stay first, so new entries go after it.
     */
    ;

    /** 特殊文字. */
    private final String character;

    /** BOBIO用にエスケープされた特殊文字. */
    private final String bobioEscapeCode;

    /**
     * コンストラクタ <br>.
     * @param character 特殊文字
     * @param bobioEscapeCode BOBIOのエスケープ後の文字
     */
    BobioSpecialCharacter(String character, String bobioEscapeCode) {
        this.character = character;
        this.bobioEscapeCode = bobioEscapeCode;
    }

    /**
     * 特殊文字のエンコードする(前後の半角空白を除く).
     * @param str 変換対象の文字列
     * @return 変換済み文字列
     */
    static String encodeAllWithTrim(String str) {
        // 前後の空白を除去してから変換する
        final String trimStr = StringUtility.trim(str);
        // If trim yields null, null is returned without encoding.
        return trimStr == null ? null : encodeAll(trimStr);
    }

    /**
     * 特殊文字のデコードする(前後の半角空白を除く).
     * @param str 変換対象の文字列
     * @return 変換済み文字列
     */
    static String decodeAllWithTrim(String str) {
        // 前後の空白を除去してから変換する
        final String trimStr = StringUtility.trim(str);
        return trimStr == null ? null : decodeAll(trimStr);
    }

    /**
     * 特殊文字のエンコードする.
     * @param str 変換対象の文字列
     * @return 変換済み文字列
     */
    static String encodeAll(String str) {
        if (str == null) {
            return null;
        }
        // 特殊文字をエスケープする
        String ret = str;
        // Percent is escaped first, so "%" signs added by later escapes are not escaped again. For
        // example, "&" becomes "%26", not "%2526".
        for (BobioSpecialCharacter entry : BobioSpecialCharacter.values()) {
            ret = entry.encode(ret);
        }
        return ret;
    }

    /**
     * 特殊文字のデコードする.
     * @param str 変換対象の文字列
     * @return 変換済み文字列
     */
    static String decodeAll(String str) {
        if (str == null) {
            return null;
        }
        // 特殊文字を復元する(エンコードと逆順に処理する)
        String ret = str;
        BobioSpecialCharacter[] entries = BobioSpecialCharacter.values();
        // Decoding runs in reverse order so that PERCENT is undone last. For example, the literal
        // text "%26" encodes to "%2526" and decodes back to "%26", not "&".
        for (int i = entries.length - 1; i >= 0; i--) {
            ret = entries[i].decode(ret);
        }
        return ret;
    }

    /**
     * 特殊文字をBOBIOの環境用へエンコード.
     * @param str 変換対象の文字列
     * @return 変換済み文字列
     */
    private String encode(String str) {
        return str == null ? null : str.replace(character, bobioEscapeCode);
    }

    /**
     * 特殊文字をBOBIOの環境用からデコード.
     * @param str 変換対象の文字列
     * @return 変換済み文字列
     */
    private String decode(String str) {
        // String.replace matches case-sensitively, so "%0a" is left as is.
        return str == null ? null : str.replace(bobioEscapeCode, character);
    }
}
