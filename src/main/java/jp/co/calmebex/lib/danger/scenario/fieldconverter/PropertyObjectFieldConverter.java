/*
 * Builds a nested object for a field by handing the whole input data to a Bobio2PropertyConverter
 * made for the field's declared type. The result is then cast to that type. The annotation's
 * mapping key is not read, so the nested converter sees the same input data as the enclosing
 * object.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.converter.Bobio2PropertyConverter;

/**
 * Propertyオブジェクトコンバータ.
 *
 * @param <OUT> マッピング対象クラスタイプ
 */
class PropertyObjectFieldConverter<OUT> implements PropertyConverter<OUT> {

	/**
	 * 出力先フィールドタイプ.
	 */
	private final Class<OUT> outputType;

	/**
	 * Bobioデータ.
	 */
	private final BobioInputData bobioInputData;

	/**
	 * 変換対象フィールド.
	 */
	private final ConvertField convertField;

	/**
	 * コンストラクタ.
	 *
	 * @param bobioInputData Bobio入力データ
	 * @param convertField   変換対象フィールド
	 */
	PropertyObjectFieldConverter(final BobioInputData bobioInputData, final ConvertField convertField) {
		this.bobioInputData = bobioInputData;
		this.convertField = convertField;
		// The cast in convert throws ClassCastException if the nested converter returns an object
		// that is not an instance of this type.
		outputType = convertField.getFieldType();
	}

	/**
	 * コンバートする.
	 *
	 * @return OUT
	 */
	@Override
	public OUT convert() {

		// 対象フィールド用コンバータ取得
		Bobio2PropertyConverter bobio2PropertyConverter = convertField.getBobio2PropertyConverter();

		// コンバート
		return outputType.cast(bobio2PropertyConverter.convert(bobioInputData));
	}
}
