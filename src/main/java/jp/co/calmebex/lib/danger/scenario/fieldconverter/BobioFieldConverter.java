/*
 * Turns one annotated field value into Bobio output entries. convert reads the field's annotation
 * and returns an empty BobioOutputData when no mapping key is given; otherwise the builder for the
 * field's type writes the stored value under that key.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.annotation.BobioAnnotation;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilder;

/**
 * Bobio項目変換.
 */
class BobioFieldConverter implements BobioConverter {

	/**
	 * 変換対象オブジェクト.
	 */
	private final Object convertPropertyObject;

	/**
	 * 変換対象フィールド.
	 */
	private final ConvertField convertField;

	/**
	 * コンストラクタ.
	 *
	 * @param convertPropertyObject 変換対象オブジェクト
	 * @param convertField          変換対象フィールド
	 */
	BobioFieldConverter(final Object convertPropertyObject, final ConvertField convertField) {
		// Holds the field's value, not the owning object, because FieldConverterFactory passes
		// convertField.get(owner).
		this.convertPropertyObject = convertPropertyObject;
		this.convertField = convertField;
	}

	/**
	 * BobioOutputDataに変換する.
	 *
	 * @return {@link BobioOutputData}
	 */
	@Override
	public BobioOutputData convert() {

		// フィールドからアノテーション取得
		BobioAnnotation bobioAnnotation = convertField.getBobioAnnotation();

		// マッピング対象の有無を確認
		if (!bobioAnnotation.existsMappingKey()) {
			// マッピングキーが指定されていなければ、変換対象外
			return new BobioOutputData();
		}

		// アノテーションからBobioキー取得
		String mappingKey = bobioAnnotation.getMappingKey();

		// BobioMapへ変換
		return createBobioOutputData(mappingKey);
	}

	/**
	 * BobioOutputDataを作成する.
	 *
	 * @param mappingKey Bobioとのマッピングキー名
	 * @return {@link BobioOutputData}
	 */
	private BobioOutputData createBobioOutputData(final String mappingKey) {

		BobioOutputData bobioOutputData = new BobioOutputData();

		// オブジェクトフィールドビルダー取得
		ObjectBuilder builder = convertField.getPropertyBuilder();
		// The key must be set before buildBobio, because builders such as IntegerObjectBuilder
		// write their entry under their key field.
		builder.bobioKey(mappingKey);

		// フィールドをBobioデータへ変換
		BobioOutputData bobioFieldOutputData = builder.buildBobio(convertPropertyObject);

		// 全結果を格納
		bobioOutputData.putAll(bobioFieldOutputData);
		// The result is a new container holding every entry the builder produced; a null property
		// value yields an empty one.
		return bobioOutputData;
	}
}
