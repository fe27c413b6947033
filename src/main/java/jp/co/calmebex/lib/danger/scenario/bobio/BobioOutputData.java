package jp.co.calmebex.lib.danger.scenario.bobio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * BOBIO出力データ生成.
 */
public class BobioOutputData {
    /** 1キー分の出力フォーマット. */
    private static final String BOBIO_FORMAT = "%s" // key
            + "=" // 区切り
            + "%s" // value
            // 行終了
            + System.lineSeparator();

    /** 生成のためのキーと値のデータが格納された領域. */
    private final Map<String, String> map;

    {
        // Insertion order here is the line order of the built output.
        this.map = new LinkedHashMap<String, String>();
    }

    /**
     * <p>BOBIO OutPut データを生成する.
     * <br>内部マップへ蓄積されたデータを全て BOBIO データとして生成し、<br>内部マップは空になる.
     * @return 変換済み BOBIO OutPut データ
     */
    public String buildBobioData() {
        String bobioData = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Only values are encoded, and keys are written raw. Because CR and LF are escaped,
            // each entry stays on one line. For example, key "A" with value "x&y" becomes
            // "A=x%26y" followed by the platform line separator.
            bobioData = bobioData
                    + String.format(BOBIO_FORMAT, entry.getKey(), BobioSpecialCharacter.encodeAll(entry.getValue()));
        }
        // Clearing the entry view empties the map, so a second call returns "".
        map.entrySet().clear();
        return bobioData;
    }

    /**
     * <p>データを取得する.
     * @param key キーとなる文字列
     * @return value 値
     */
    public String get(Object key) {
        return map.get(key);
    }

    /**
     * <strong>equal(=)</strong>のデータをマップに設定する.
     * @param key key=... の「=」より左側の値
     * @param value key=... の「=」より右側の値
     * @return  前回追加された同一Keyのデータ
     */
    public String put(String key, String value) {
        return map.put(key, value);
    }

    /**
     * <p>全てのデータをPutする.
     * @param bobioOutputData putするデータ
     */
    public void putAll(BobioOutputData bobioOutputData) {
        if (map != null) {
            // The argument copies its entries into this object's map, so equal keys here are
            // overwritten by the argument's values.
            bobioOutputData.putAll(map);
        }
    }
    /**
     * <p>保持している全てのデータを指定のマップへPutする.
     * @param map データのput先
     */
    public void putAll(Map map) {
        if (map != null && this.map != null) {
            // Entries are copied into the given map, where equal keys are overwritten.
            map.putAll(this.map);
        }
    }

    /**
     * BobioOutputDataのStringを生成.
     * @return Stringの"key=value"形式のリスト
     */
    @Override
    public String toString() {
        return map.toString();
    }
}
