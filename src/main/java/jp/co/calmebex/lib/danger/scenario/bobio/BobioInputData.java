/*
 * Collects key=value lines into an insertion-ordered map, decoding the special-character escapes
 * in each value, and then builds a BobioHeader from six fixed keys. Lines are fed in one at a time
 * through put(String), while put(String, String) stores a value unchanged. MapBobioInputData reads
 * the same map through the package-private entrySet to expand indexed keys.
 */
package jp.co.calmebex.lib.danger.scenario.bobio;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLCode;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLDetailCode;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLDetailInfo;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.CLRequestId;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.StatusDet;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.StatusStatus;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

/**
 * BOBIO入力データ生成.
 */
public class BobioInputData {
    /** 入力されたキーと値のデータが格納された領域. */
    private final Map<String, String> map;

    {
        // Keeps the insertion order, so entries come back in the order the lines were read;
        // MapBobioInputData relies on that order when it walks the entries.
        this.map = new LinkedHashMap<String, String>();
    }

    /**
     * データをマップに設定する.
     * @param line key=valueのデータ・フォーマット
     * @return 前回追加された同一Keyのデータ
     */
    public String put(String line) {
        final String sep = "=";
        // Limit 2 splits only at the first '=': "A=b=c" gives key A and value b=c, and "A=" gives
        // an empty value. A line with no '=' stores nothing and returns null.
        String[] keyValue = line.split(sep, 2);
        if (keyValue.length != 2) {
            return null;
        }

        final String preData = map.get(keyValue[0]);
        // Only the value is decoded. decodeAll undoes the escapes in reverse order, so "%2526"
        // becomes "%26", not "&".
        put(keyValue[0], BobioSpecialCharacter.decodeAll(keyValue[1]));
        return preData;
    }

    /**
     * BobioHeader生成.
     * @return BobioHeader
     */
    public BobioHeader createBobioHeader() {
        // Keys are looked up case-sensitively, and the two status keys are in lower case. A key
        // that was never put passes null to its value object.
        return new BobioHeaderImpl(
                new BOCLCode(map.get("BO_CL_CODE")),
                new BOCLDetailCode(map.get("BO_CL_DETAIL_CODE")),
                new BOCLDetailInfo(map.get("BO_CL_DETAIL_INFO")),
                new CLRequestId(map.get("CL_REQUEST_ID")),
                new StatusStatus(map.get("status_status")),
                new StatusDet(map.get("status_det")));
    }

    /**
     * <p>データが存在しているかをチェックする.
     * @param key キーとなる文字列
     * @return true or false
     */
    public boolean containsKey(Object key) {
        return map.containsKey(key);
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
     * <p>設定されている値の一覧を取得する.
     * @return 値の一覧
     */
    public Collection<String> values() {
        return map.values();
    }

    /**
     * <p>設定されているデータのエントリ・リストを取得する.
     * @return データのリスト
     */
    Set<Map.Entry<String, String>> entrySet() {
        return map.entrySet();
    }

    /**
     * BobioInputDataのStringを生成.
     * @return Stringの"key=value"形式のリスト
     */
    @Override
    public String toString() {
        return map.toString();
    }
}
