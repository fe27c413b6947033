/*
 * Fills a field of type BobioHeader by asking the input data to create the header. No mapping key
 * or field annotation is involved, so every header field reads the same input data.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

/**
 * Propertyオブジェクトコンバータ.
 *   出力先の　BobioHeader フィールドクラスへマッピングする.
 */
class PropertyBobioHeaderConverter implements PropertyConverter<BobioHeader> {

	/**
	 * Bobioデータ.
	 */
	private final BobioInputData bobioInputData;

	/**
	 * コンストラクタ.
	 *
	 * @param bobioInputData Bobio入力データ
	 */
	PropertyBobioHeaderConverter(final BobioInputData bobioInputData) {
		this.bobioInputData = bobioInputData;
	}

	/**
	 * コンバートする.
	 *
	 * @return {@link BobioHeader}
	 */
	@Override
	public BobioHeader convert() {
		return bobioInputData.createBobioHeader();
	}
}
