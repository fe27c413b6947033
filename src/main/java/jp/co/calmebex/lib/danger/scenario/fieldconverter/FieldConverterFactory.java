/*
 * Picks the converter for one field in each direction from its annotation. For output, a mapping
 * annotation gives a single-value converter and an object-mapping annotation gives a nested-object
 * converter, both built with the field's current value. For input, a field of type BobioHeader is
 * checked first and wins over any annotation. Fields matching none of these get null.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.annotation.BobioAnnotation;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;

/**
 * フィールドタイプ別のコンバーターを作成する.
 */
public class FieldConverterFactory {

	/**
	 * Bobioコンバーターを作成する.
	 *
	 * @param convertObject 変換対象オブジェクト
	 * @param convertField  フィールド情報
	 * @return {@link BobioConverter}
	 */

	public static BobioConverter createBobioConverter(
			final Object convertObject, final ConvertField convertField) {

		// アノテーションからタイプを確認
		BobioAnnotation bobioAnnotation = convertField.getBobioAnnotation();
		// isMapping is tested before isMappingObject, so a field that reports both gets the
		// single-value converter.
		if (bobioAnnotation.isMapping()) {
			// bobioのFieldへFieldの値を変換する
			return new BobioFieldConverter(convertField.get(convertObject), convertField);
		}
		else if (bobioAnnotation.isMappingObject()) {
			// bobioのFieldへObjectの値を変換する
			return new BobioObjectFieldConverter(convertField.get(convertObject), convertField);
		}
		// Null means the field has no recognized mapping, and convert must not be called on it.
		return null;
	}


	/**
	 * Objectコンバーターを作成する.
	 *
	 * @return PropertyConverter
	 */
	public static PropertyConverter createPropertyConverter(
			final BobioInputData bobioInputData, final ConvertField convertField) {

		// アノテーションからタイプを確認
		BobioAnnotation bobioAnnotation = convertField.getBobioAnnotation();

		// The header check comes first and needs no annotation, because the header is built from
		// the whole input data rather than from a key.
		if (convertField.isBobioHeader()) {
			return new PropertyBobioHeaderConverter(bobioInputData);

		} else if (bobioAnnotation.isMapping()) {
			return new PropertyFieldConverter(bobioInputData, convertField);

		} else if (bobioAnnotation.isMappingObject()) {
			return new PropertyObjectFieldConverter(bobioInputData, convertField);
		}

		// An input-side field with neither a header type nor a mapping annotation gets null.
		return null;
	}
}
