/*
 * Wraps one reflected Field so converters can read its annotations, declared type and value.
 * FieldConverterFactory uses isBobioHeader and the annotation to pick a converter. The converters
 * then get builders or nested converters keyed on the field's declared type. get and set move
 * values between an owning object and the field, and rethrow IllegalAccessException as the
 * unchecked ScenarioSystemException.
 */
package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import java.lang.reflect.Field;

import jp.co.calmebex.lib.danger.scenario.annotation.BobioAnnotation;
import jp.co.calmebex.lib.danger.scenario.converter.Bobio2PropertyConverter;
import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilder;
import jp.co.calmebex.lib.danger.scenario.objectbuilder.ObjectBuilderFactory;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

/**
 * 変換項目のラッパークラス.
 */
public class ConvertField {

	/**
	 * 対象フィールド.
	 */
	private final Field field;

	/**
	 * BobioHeaderクラス.
	 */
	private static final Class BOBIO_HEADER_CLASS = BobioHeader.class;

	/**
	 * コンストラクタ.
	 *
	 * @param field フィールド
	 */
	public ConvertField(final Field field) {
		this.field = field;
	}

	/**
	 * このフィールドはBobioHeaderか？.
	 *
	 * @return boolean
	 */
	public boolean isBobioHeader() {
		// The classes are compared exactly, so a field typed as a subclass of BobioHeader is not
		// treated as a header.
		if (field.getType() == BOBIO_HEADER_CLASS) {
			return true;
		}
		return false;
	}

	/**
	 * フィールドからアノテーションを取得する.
	 *
	 * @return {@link BobioAnnotation}
	 */
	public BobioAnnotation getBobioAnnotation() {
		// Each call builds a new BobioAnnotation from the annotations declared on this field.
		return new BobioAnnotation(field.getDeclaredAnnotations());
	}

	/**
	 * フィールドからコンバーターを組み立てる.
	 *
	 * @return {@link Bobio2PropertyConverter}
	 */
	public Bobio2PropertyConverter getBobio2PropertyConverter() {

		// コンバータ取得
		return new Bobio2PropertyConverter(field.getType());
	}

	/**
	 * Field型用のビルダーを取得する.
	 *
	 * @return ObjectBuilder
	 */
	public ObjectBuilder getPropertyBuilder() {

		// The generic type is passed along with the raw type because the Map builders read key and
		// value type arguments from a ParameterizedType.
		return ObjectBuilderFactory.newInstance(field.getType(), field.getGenericType());
	}

	/**
	 * フィールドのタイプを取得する.
	 *
	 * @return Class
	 */
	public Class getFieldType() {
		return field.getType();
	}

	/**
	 * フィールド値を取得する.
	 *
	 * @param obj フィールド値を取出す対象のオブジェクト
	 */
	public Object get(final Object obj) {

		// Field.get throws IllegalAccessException when the field is not accessible from here, for
		// example a private field that was not made accessible.
		try {
			// obj からフィールド値を取得
			return field.get(obj);

		} catch (IllegalAccessException e) {
			// The checked exception is wrapped in an unchecked one, with the field type named in
			// the message.
			throw new ScenarioSystemException(
					"オブジェクトとパラメータがあっていません。(" + field.getType().toString() + ")。"
							+ "Frameworkパッケージのバグですので、開発者に問い合わせてください。",
					e);
		}
	}

	/**
	 * フィールドに値を設定する.
	 *
	 * @param obj         フィールド値を設定する対象のオブジェクト
	 * @param fieldObject フィールド設定値
	 */
	public void set(final Object obj, final Object fieldObject) {

		try {
			// Class.cast lets null through unchanged. It throws ClassCastException, which is not
			// wrapped here, when the value is not an instance of the field type.
			Object value = field.getType().cast(fieldObject);
			// obj にフィールド値を設定
			field.set(obj, value);

		} catch (IllegalAccessException e) {
			// Only access failures reach this message; a type mismatch fails earlier at the cast.
			throw new ScenarioSystemException(
					"BobioからFieldへの値セットに失敗しました(" + field.getType().toString() + ")。"
							+ "マッピングオブジェクトを確認して下さい。",
					e);
		}
	}
}
