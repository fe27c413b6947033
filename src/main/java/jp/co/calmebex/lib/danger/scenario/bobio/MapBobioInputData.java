/*
 * Expands indexed input keys such as items[a].name into a map keyed by the index text. buildMap
 * builds each value through an ObjectBuilder, and getGroupingKey only lists the distinct prefixes.
 * Both methods scan every entry of the shared BobioInputData in insertion order and keep only keys
 * that start with the base key plus "[".
 */
package jp.co.calmebex.lib.danger.scenario.bobio;

import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilder;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilderFactory;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.PropertyType;

/**
 * BobioInputDataからmapを展開するクラス.
 */
public class MapBobioInputData {
    /** 使用対象のBobioInputData. */
    private final BobioInputData bobioInputData;

    /**
     * コンストラクタ.
     * @param bobioInputData 使用するBobioInputData
     */
    public MapBobioInputData(BobioInputData bobioInputData) {
        this.bobioInputData = bobioInputData;
    }

    /**
     * Mapの展開.
     * @param paramType パラメータのタイプ
     * @param key プロパティキー
     * @return Bobioからの変換後の値
     */
    public Map buildMap(ParameterizedType paramType, String key) {
        Map result = new LinkedHashMap();
        // Only the second type argument, the map's value type, drives building. It must be a plain
        // Class, because a parameterized value type fails this cast with ClassCastException.
        PropertyType propertyType = new PropertyType((Class) paramType.getActualTypeArguments()[1], paramType.getActualTypeArguments()[1]);
        for (Map.Entry<String, String> element : bobioInputData.entrySet()) {
            String lineKey = element.getKey();
            if (BobioMapCharacter.startsWith(lineKey, key)) {
                // For lineKey items[a].name and key items, the text after items is [a].name, and
                // the part between the first [ and the first ] is a.
                String arrayKey = BobioMapCharacter.getArrayKey(lineKey, key);
                String currentKey = BobioMapCharacter.makeKey(key, arrayKey);
                ObjectBuilder ob = ObjectBuilderFactory.newInstance(propertyType);
                // When several lines share one index, each rebuilds the same value and overwrites
                // it, which leaves one entry per index.
                result.put(arrayKey, ob.bobioKey(currentKey).bobioMap(bobioInputData).buildProperty());
            }
        }
        return result;
    }

    /**
     * Keyのgrouping.
     *
     * @param key 対象のキー
     * @return グルーピング後のキーマップ
     */
    public Map getGroupingKey(String key) {
        Map<String, String> keys = new LinkedHashMap();
        String previousKey = "";
        for (Map.Entry<String, String> element : bobioInputData.entrySet()) {
            String lineKey = element.getKey();
            if (BobioMapCharacter.startsWith(lineKey, key)) {
                String arrayKey = BobioMapCharacter.getArrayKey(lineKey, key);
                String currentKey = BobioMapCharacter.makeKey(key, arrayKey);
                // Skips a repeat only when it comes right after the same key. A later repeat puts
                // the same pair again, which leaves the map and its order unchanged.
                if(!currentKey.equals(previousKey)) {
                    keys.put(arrayKey, currentKey);
                    previousKey = currentKey;
                }
            }
        }
        return keys;
    }
}
