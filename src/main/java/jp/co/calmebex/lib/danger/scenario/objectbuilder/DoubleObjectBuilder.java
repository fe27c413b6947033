package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.utility.StringUtility;

/**
 * Double型 ObjectBuilder.
 */
class DoubleObjectBuilder extends ObjectBuilder<Double> {

	/** 変換後に返すNULL値コンテナ. */
	private static final Double NULL_VALUE = null;

	/**
	 * Property値を組み立てる.
	 *
	 * @return Double Double型変換後オブジェクト
	 */
	@Override
	public Double buildProperty() {

		// null判定
		if (StringUtility.isEmpty(bobioInputData.get(key))) {
			// 空の場合はnullを返す
			return NULL_VALUE;
		}

		// 型変換
		return Double.parseDouble(bobioInputData.get(key));
	}

	/**
	 * Bobio値を組み立てる. nullの場合は空のBobioOutputDataを返す
	 *
	 * @param value Property値
	 * @return {@link BobioOutputData}
	 */
	@Override
	public BobioOutputData buildBobio(final Double value) {

		// null判定
		if (value == null) {
			// A null value writes no key at all rather than an empty string.
			return new BobioOutputData();
		}

		BobioOutputData bobioOutputData = new BobioOutputData();
		// Concatenation uses Double.toString, e.g. 3.0 becomes "3.0" and 1e7 becomes "1.0E7".
		bobioOutputData.put(key, "" + value);

		return bobioOutputData;
	}
}
