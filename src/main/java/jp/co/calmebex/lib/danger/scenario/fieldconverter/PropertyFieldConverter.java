/*
 * Reads one field value from Bobio input. convert takes the mapping key from the field's
 * annotation and gives that key and the input data to the builder for the field's type. It then
 * builds the value and casts it to the field's declared class. Both setters must run before
 * buildProperty, since builders read key and bobioInputData from their fields.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.annotation.BobioAnnotation;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilder;

/**
 * Propertyフィールドコンバータ.
 *
 * @param <OUT> マッピング対象クラスタイプ
 */
class PropertyFieldConverter<OUT> implements PropertyConverter<OUT> {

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
	PropertyFieldConverter(final BobioInputData bobioInputData, final ConvertField convertField) {

		this.bobioInputData = bobioInputData;
		this.convertField = convertField;
		// The value is taken from the field, so the final cast checks the built value against the
		// field's own declared class.
		outputType = convertField.getFieldType();
	}

	/**
	 * コンバートする.
	 *
	 * @return OUT
	 */
	@Override
	public OUT convert() {

		// フィールドからアノテーション取得
		BobioAnnotation bobioAnnotation = convertField.getBobioAnnotation();

		// マッピング対象の有無を確認
		if (!bobioAnnotation.existsMappingKey()) {
			// Without a mapping key the input is not read and the result is null.
			return null;
		}

		// アノテーションからBobioキー取得
		String mappingKey = bobioAnnotation.getMappingKey();

		// 項目のオブジェクトビルダーを取得
		ObjectBuilder builder = convertField.getPropertyBuilder();

		// Bobioキーを設定
		builder.bobioKey(mappingKey);
		// Bobioデータを設定
		builder.bobioMap(bobioInputData);

		// ビルド実行＆結果の返却
		return outputType.cast(builder.buildProperty());
	}
}
