/*
 * Converts between an Integer property and its text in Bobio data. On input, a value
 * StringUtility.isEmpty reports as empty gives null; otherwise Integer.parseInt is used, which
 * throws NumberFormatException for text like "12a". On output, null gives an empty container and
 * any other value gives one entry under the key.
 */
package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.utility.StringUtility;

/**
 * Integer型 ObjectBuilder.
 */
class IntegerObjectBuilder extends ObjectBuilder<Integer> {

	/** 変換後に返すNULL値コンテナ. */
	private static final Integer NULL_VALUE = null;

	/**
	 * Property値を組み立てる.
	 *
	 * @return Integer Integer型変換後オブジェクト
	 */
	@Override
	public Integer buildProperty() {

		// null判定
		if (StringUtility.isEmpty(bobioInputData.get(key))) {
			// 空の場合はnullを返す
			return NULL_VALUE;
		}

		// 型変換
		return Integer.parseInt(bobioInputData.get(key));
	}

	/**
	 * Bobio値を組み立てる. nullの場合は空のBobioOutputDataを返す
	 *
	 * @param input Property値
	 * @return {@link BobioOutputData}
	 */
	@Override
	public BobioOutputData buildBobio(final Integer input) {

		// null判定
		if (input == null) {
			// A null property adds no entry at all, rather than an empty string under the key.
			return new BobioOutputData();
		}

		BobioOutputData bobioOutputData = new BobioOutputData();
		// Concatenation gives decimal text, e.g. -42 becomes "-42", which parseInt reads back to
		// the same value.
		bobioOutputData.put(key, "" + input);

		return bobioOutputData;
	}
}
