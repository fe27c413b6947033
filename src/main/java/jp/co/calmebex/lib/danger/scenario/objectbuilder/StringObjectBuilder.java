/*
 * Maps a single String property to and from BOBIO data under the builder's key, reading an absent
 * key as an empty string.
 */
package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;

class StringObjectBuilder extends ObjectBuilder<String> {
	/** 空文字時NULL値文字列 BOBIOとしてはnullだが実体はnullにせず空文字にする */
	private static final String NULL_VALUE = "";
	/**
	 * String型オブジェクトを生成する。
	 *
	 * @return 生成したオブジェクト
	 */
	@Override
	public String buildProperty() {
		if (bobioInputData.containsKey(key)) {
			return bobioInputData.get(key);
		} else {
			// A missing key yields the empty NULL_VALUE rather than null.
			return NULL_VALUE;
		}
	}

	/**
	 * Bobioデータを生成する
	 *
	 * @param o 生成対象のオブジェクト
	 * @return シナリオの入力パラメータとして渡すBobioデータオブジェクト
	 */
	@Override
	public BobioOutputData buildBobio(final String o) {
		final BobioOutputData bobioOutputData = new BobioOutputData();
		if (o == null) {
			// A null value adds no entry, so the key is omitted from the output data.
			return bobioOutputData;
		}
		bobioOutputData.put(key, o);
		return bobioOutputData;
	}
}
