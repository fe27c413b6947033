/*
 * Handles a Map whose values are themselves Maps. buildProperty asks MapBobioInputData for the
 * group keys under this builder's key. It builds each inner Map with a new builder from
 * ObjectBuilderFactory, given that group's sub-key and the same input data, and collects them in
 * insertion order. buildBobio hands the whole map to MapBobioOutputData with a property type that
 * describes the inner Map.
 */
package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.bobio.MapBobioInputData;
import jp.co.calmebex.lib.danger.scenario.bobio.MapBobioOutputData;

/**
 * 多次元配列 Map型 ObjectBuilder.
 */
class MultidimensionalMapObjectBuilder extends ObjectBuilder<Map> {

	/**
	 * パラメータ型.
	 */
	private final ParameterizedType paramType;

	/**
	 * Map型クラスより初期化.
	 *
	 * @param paramType パラメータ型
	 */
	MultidimensionalMapObjectBuilder(final ParameterizedType paramType) {
		// The type must be a Map whose value type argument is itself parameterized; buildProperty
		// relies on this.
		this.paramType = paramType;
	}

	/**
	 * Property値を組み立てる.
	 *
	 * @return Map
	 */
	@Override
	public Map buildProperty() {

		// 返り値オブジェクトを作成
		Map result = new LinkedHashMap();

		// ビルダーオブジェクトを作成
		MapBobioInputData mapBobioInputData = new MapBobioInputData(bobioInputData);

		// グループキー＆インデックス一覧を取得
		Map<String, String> groupingKey = mapBobioInputData.getGroupingKey(key);

		// Index 1 is V in Map<K, V>. It must be a ParameterizedType such as Map<String, Integer>;
		// a plain class here throws ClassCastException.
		ParameterizedType prm = (ParameterizedType)paramType.getActualTypeArguments()[1];

		// ループ
		for (Map.Entry<String, String> e : groupingKey.entrySet()) {

			// フィールドのオブジェクトビルダー作成&実行
			ObjectBuilder builder = ObjectBuilderFactory.newInstance(Map.class, prm);
			// The grouping entry's key becomes the result key, and its value becomes the inner
			// builder's Bobio key; a new builder per group keeps each group's key separate.
			result.put(
					e.getKey(),
					builder.bobioKey(e.getValue()).bobioMap(bobioInputData).buildProperty());

		}

		// An empty grouping gives an empty map, not null.
		return result;
	}

	/**
	 * Bobio値を組み立てる.
	 *
	 * @param map Property値
	 * @return {@link BobioOutputData}
	 */
	@Override
	public BobioOutputData buildBobio(final Map map) {

		// null判定
		if (map == null) {
			// A null map adds nothing.
			return new BobioOutputData();
		}

		// 先頭情報のプロパティタイプを作成
		PropertyType propertyType = new  PropertyType(Map.class, paramType.getActualTypeArguments()[1]);
		// Map.class is the raw type because every value is a Map; the generic type carries the
		// inner Map's type arguments.
		MapBobioOutputData mapBobioOutputData = new MapBobioOutputData(map, propertyType, key);

		return mapBobioOutputData.mapToBobioOutputData();
	}
}
