/*
 * Converts a field that holds a nested object. A Property2BobioConverter runs over that object,
 * and every entry it produces is copied into a new BobioOutputData. The annotation's mapping key
 * is not read here.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.converter.Property2BobioConverter;

/**
 * Bobioオブジェクトフィールド変換.
 */
class BobioObjectFieldConverter implements BobioConverter {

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
	BobioObjectFieldConverter(final Object convertPropertyObject, final ConvertField convertField) {
		// The value is the nested object itself, taken from the owner by FieldConverterFactory.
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

		// シナリオデータ結果
		BobioOutputData bobioOutputData = new BobioOutputData();

		// フィールド変換コンバーター
		Property2BobioConverter property2BobioConverter = new Property2BobioConverter(convertPropertyObject);

		// フィールドをBobioデータへ変換
		BobioOutputData bobioFieldOutputData = property2BobioConverter.convert();

		// 全結果を格納
		bobioOutputData.putAll(bobioFieldOutputData);

		// When the nested converter returns no entries, this is an empty container.
		return bobioOutputData;
	}
}
