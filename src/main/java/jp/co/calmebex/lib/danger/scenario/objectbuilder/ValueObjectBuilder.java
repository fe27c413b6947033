/*
 * Converts a value object, a class wrapping one field named value, by delegating to the builder
 * chosen for that field's type under the same key. buildBobio reads the field reflectively and
 * hands its content to the inner builder. buildProperty builds the inner value from the input data
 * and passes it to the class's one-argument constructor. A missing value field or matching
 * constructor becomes a ScenarioSystemException.
 */
package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;

/**
 * 値オブジェクトをInputまたはOutputFieldとして使用できるように変換するためのクラス
 *
 * @param <OBJECT> InputFieldまたはOutputField
 *
 */
class ValueObjectBuilder<OBJECT> extends ObjectBuilder<OBJECT> {

	/**
	 * 値オブジェクトのフィールド名
	 */
	private static final String VALUE_OBJECT_FIELD_NAME = "value";

	/**
	 * 値オブジェクトのクラスオブジェクト
	 */
	private final Class<OBJECT> outputFactory;

	/**
	 * コンストラクタ
	 *
	 * @param outputFactory 値オブジェクトのクラスオブジェクト
	 */
	public ValueObjectBuilder(final Class<OBJECT> outputFactory) {
		this.outputFactory = outputFactory;
	}

	/**
	 * 入力値となる値オブジェクトのBobioキーと値を組み立てる
	 *
	 * @param out 入力値となるインスタンス
	 * @return 値オブジェクトのBOBIOデータ
	 */
	@Override
	public BobioOutputData buildBobio(final OBJECT out) {
		if (out == null) {
			// A null object contributes no entries under its key.
			return new BobioOutputData();
		}

		try {
			// getDeclaredField sees only fields declared on this class itself, not inherited ones;
			// setAccessible lets a private value field be read.
			final Field field = this.outputFactory.getDeclaredField(VALUE_OBJECT_FIELD_NAME);
			field.setAccessible(true);
			// The inner builder is resolved through the factory and given this key, so for a class
			// wrapping a String the entry is stored exactly as a plain String property would be.
			final ObjectBuilder builder = ObjectBuilderFactory.newInstance(field.getType(), field.getGenericType());
			return builder
					.bobioKey(this.key)
					.buildBobio(field.get(out));
		} catch (final IllegalAccessException ex) {
			throw new ScenarioSystemException(ex);
		} catch (final NoSuchFieldException ex) {
			throw new ScenarioSystemException(createErrorMessage(), ex);
		}
	}

	/**
	 * 出力値となる値オブジェクトのインスタンスを生成する
	 *
	 * @return 値オブジェクトのインスタンス
	 */
	@Override
	public OBJECT buildProperty() {
		try {
			// An absent key gives null rather than a wrapper around an empty inner value.
			if (!this.bobioInputData.containsKey(this.key)) {
				return null;
			}

			final Field field = this.outputFactory.getDeclaredField(VALUE_OBJECT_FIELD_NAME);
			final ObjectBuilder builder = ObjectBuilderFactory.newInstance(field.getType(), field.getGenericType());

			return newFieldInstance(field, builder);
		} catch (final NoSuchFieldException ex) {
			throw new ScenarioSystemException(createErrorMessage(), ex);
		}
	}

	private String createErrorMessage() {
		return new StringBuilder()
			.append("パラメータ ")
			.append(this.key)
			.append(" の生成に失敗しました。 ")
			.append(this.outputFactory.toString())
			.append(" の値を取得できませんでした。")
			.append("ValueObjectには必ず")
			.append(VALUE_OBJECT_FIELD_NAME)
			.append("というプロパティが必要です。他のプロパティ名にしている場合は、")
			.append(VALUE_OBJECT_FIELD_NAME)
			.append("という名前に変更してください。")
			.toString();
	}

	/**
	 * 値オブジェクトのインスタンスを生成する
	 *
	 * @param field Field
	 * @param builder ObjectBuilder
	 * @return 値オブジェクトのインスタンス
	 */
	private OBJECT newFieldInstance(final Field field, final ObjectBuilder builder) {
		// The constructor is looked up by the field's declared type; for example, a String value
		// field needs a public constructor taking one String.
		final Class[] types = {field.getType()};

		final Constructor<OBJECT> constructor = getObjectConstructor(types);
		// Key and input map must be set before buildProperty, which reads both.
		builder.bobioKey(this.key);
		builder.bobioMap(this.bobioInputData);
		final Object[] args = {builder.buildProperty()};
		try {
			return constructor.newInstance(args);
		} catch (final InstantiationException | IllegalAccessException | InvocationTargetException ex) {
			throw new ScenarioSystemException(ex);
		}
	}

	private Constructor<OBJECT> getObjectConstructor(final Class[] types) {
		try {
			return this.outputFactory.getConstructor(types);
		} catch (final NoSuchMethodException ex) {
			throw new ScenarioSystemException("ValueObjectのコンストラクタは、必ず引数1つにしてください。", ex);
		}
	}
}
