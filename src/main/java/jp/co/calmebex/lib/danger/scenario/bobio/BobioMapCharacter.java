package jp.co.calmebex.lib.danger.scenario.bobio;

/**
 * BOBIOのアレイ記号補助. <br>
 * <br>
 * キー名+"["+添え字+"]"なキーにアクセスするためのアレイ記号の補助を行う.
 */
enum BobioMapCharacter {
    /** 配列開始. */
    ARRAY_START_CHAR("["),

    /** 配列終了. */
    ARRAY_END_CHAR("]"),
    ;

    /** 文字データ. */
    private final String value;

    /**
     * @param value 文字データ
     */
    BobioMapCharacter(String value) {
        this.value = value;
    }

    /**
     * 定数データを取得する.
     * @return 定数データ
     */
    public String getValue() {
        return value;
    }

    /**
     * アレイのキーを取得する.
     * @param lineKey    確認先のキー
     * @param key        基準となるキー
     * @return    アレイのキー
     */
    static String getArrayKey(String lineKey, String key) {
        // The index is the text between the first "[" and the first "]" after the key. For
        // example, "ITEM[3].NAME" with key "ITEM" gives "3". If "[" or "]" is missing, substring
        // throws StringIndexOutOfBoundsException.
        String arrayKey = lineKey.substring(lineKey.indexOf(key) + key.length());
        return arrayKey.substring(arrayKey.indexOf(BobioMapCharacter.ARRAY_START_CHAR.getValue()) + 1,
                arrayKey.indexOf(BobioMapCharacter.ARRAY_END_CHAR.getValue()));
    }

    /**
     * key+アレイ開始文字として始まるキーかを返します.
     * @param key    比較元となるキー
     * @param matchKey    比較先となるキー
     * @return    判定結果
     */
    static boolean startsWith(String key, String matchKey) {
        // Appending "[" stops key "ITEM" from matching "ITEMS[1]" or a bare "ITEM".
        return key.startsWith(matchKey + BobioMapCharacter.ARRAY_START_CHAR.getValue());
    }

    /**
     * アレイとしてのキーを作成します.
     * @param key    ベースとなるキー
     * @param arrayKey    アレイのキー
     * @return    作成したキー
     */
    static String makeKey(String key, String arrayKey) {
        // For example, makeKey("ITEM", "3") gives "ITEM[3]", which getArrayKey reads back as "3".
        return key + BobioMapCharacter.ARRAY_START_CHAR.getValue()
                + arrayKey + BobioMapCharacter.ARRAY_END_CHAR.getValue();
    }
}
