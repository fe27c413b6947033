package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.bobio.MapBobioInputData;
import jp.co.calmebex.lib.danger.scenario.bobio.MapBobioOutputData;

/**
 * 単一 Map型 ObjectBuilder.
 */
class MapObjectBuilder extends ObjectBuilder<Map> {

	/**
	 * パラメータ型.
	 */
	private final ParameterizedType paramType;

	/**
	 * Map型クラスより初期化.
	 *
	 * @param paramType パラメータ型
	 */
	MapObjectBuilder(final ParameterizedType paramType) {
		// paramType needs two type arguments, since buildBobio reads index 1.
		this.paramType = paramType;
	}

	/**
	 * Property値を組み立てる.
	 *
	 * @return Map
	 */
	@Override
	public Map buildProperty() {

		// Mapビルダー取得
		MapBobioInputData mapBobioInputData = new MapBobioInputData(bobioInputData);
		return mapBobioInputData.buildMap(paramType, key);
	}

	/**
	 * Bobio値を組み立てる.
	 *
	 * @param map Map型
	 * @return {@link BobioOutputData}
	 */
	@Override
	public BobioOutputData buildBobio(final Map map) {

		// null判定
		if (map == null) {
			return new BobioOutputData();
		}

		// 先頭情報のプロパティタイプを作成
		// Index 1 is V in Map<K, V> and must be a plain class; a parameterized V such as List<X>
		// makes this cast throw ClassCastException.
		Class c = (Class)paramType.getActualTypeArguments()[1];
		PropertyType propertyType = new  PropertyType(c, paramType.getActualTypeArguments()[1]);
		MapBobioOutputData mapBobioOutputData = new MapBobioOutputData(map, propertyType, key);

		return mapBobioOutputData.mapToBobioOutputData();
	}
}
