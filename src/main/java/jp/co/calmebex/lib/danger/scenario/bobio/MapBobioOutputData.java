/*
 * Writes each entry of a map out as BOBIO data under the indexed key base[mapKey]. It uses a fresh
 * ObjectBuilder for each entry and merges all results into one BobioOutputData in the map's
 * iteration order.
 */
package jp.co.calmebex.lib.danger.scenario.bobio;

import java.util.Map;

import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilder;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilderFactory;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.PropertyType;

/**
 * MapからBobioOutputDataに変換するクラス.
 */
public class MapBobioOutputData {
    /** 対象のMap. */
    private final Map map;

    /** プロパティタイプ. */
    private final PropertyType propertyType;

    /** 対象のMapのキー. */
    private final String key;

    /**
     * コンストラクタ.
     * @param map 対象のmap
     * @param propertyType プロパティタイプ
     * @param key 対象のmapのキー
     */
    public MapBobioOutputData(Map map, PropertyType propertyType, String key) {
        this.map = map;
        this.propertyType = propertyType;
        this.key = key;
    }

    /**
     * MapからBobioOutputDataへの変換.
     * @return BobioOutputData
     */
    public BobioOutputData mapToBobioOutputData() {
        BobioOutputData bobioOutputData = new BobioOutputData();
        for (Object entryObject : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            // Results build up across iterations in the map's iteration order.
            bobioOutputData.putAll(generateBobioOutputData(entry));
        }
        return bobioOutputData;
    }

    /**
     * Map.EntryからBobioOutputDataへの変換.
     * @param entry マップの要素
     * @return BobioOutputData
     */
    private BobioOutputData generateBobioOutputData(Map.Entry<String, String> entry) {
        ObjectBuilder builder = ObjectBuilderFactory.newInstance(propertyType);
        // Map key a with base key items gives items[a]. A map key that is not a String fails here
        // with ClassCastException, because the entry is typed with String keys.
        String currentKey = BobioMapCharacter.makeKey(key, entry.getKey());
        return builder.bobioKey(currentKey).buildBobio(entry.getValue());
    }
}
