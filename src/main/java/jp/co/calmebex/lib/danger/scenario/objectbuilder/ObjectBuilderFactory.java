/*
 * Picks an ObjectBuilder for a property from its raw Class and generic Type. newInstance walks the
 * constants in declaration order and asks each one's isType. The first constant that answers true
 * creates the builder; when none does, VALUE_OBJECT wraps the class as a value object. Order
 * matters: the primitive int and double constants throw instead of matching, ENUM throws for enums
 * lacking EnumConvertForScenario, and VALUE_OBJECT's isType always returns false, so it is reached
 * only as the fallback.
 */
package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;
import jp.co.calmebex.lib.danger.scenario.utility.ImplementUtility;
import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForScenario;

/**
 * {@link ObjectBuilder}を生成するFactory
 */
public enum ObjectBuilderFactory {
	/**
	 * String型生成
	 */
	STRING(String.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			return new StringObjectBuilder();
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			// Identity comparison with the stored class, so only a property declared exactly as
			// String matches; one declared as Object or CharSequence does not.
			return aClass == this.type;
		}
	},
	/**
	 * Integer型生成
	 */
	INTEGER(Integer.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			return new IntegerObjectBuilder();
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			return aClass == this.type;
		}
	},
	/**
	 * Double型生成
	 */
	DOUBLE(Double.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			return new DoubleObjectBuilder();
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			return aClass == this.type;
		}
	},
	/**
	 * 単次元Map型生成
	 */
	MAP(Map.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			// The cast requires type to be a ParameterizedType; isType has already made the same
			// cast for this property before this method is reached.
			final ParameterizedType parameterizedType = (ParameterizedType) type;
			return new MapObjectBuilder(parameterizedType);
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			if (aClass == this.type) {
				final ParameterizedType parameterizedType = (ParameterizedType) type;
				// Index 1 is the map's value type argument. Map<String, String> has a plain Class
				// there and matches here. Map<String, Map<String, String>> has a ParameterizedType
				// there and is left to MULTIDIMENSIONAL_MAP. A field declared as HashMap fails the
				// identity check and falls through.
				if (!(parameterizedType.getActualTypeArguments()[1] instanceof ParameterizedType)) {
					return true;
				}
			}
			return false;
		}
	},
	/**
	 * 多次元Map型生成
	 */
	MULTIDIMENSIONAL_MAP(Map.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			final ParameterizedType parameterizedType = (ParameterizedType) type;
			return new MultidimensionalMapObjectBuilder(parameterizedType);
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			if (aClass == this.type) {
				final ParameterizedType parameterizedType = (ParameterizedType) type;
				// This is the complement of the MAP test, so a parameterized Map matches exactly
				// one of the two. Any parameterized value type counts, for example List<String> as
				// well as a nested Map.
				if (parameterizedType.getActualTypeArguments()[1] instanceof ParameterizedType) {
					return true;
				}
			}
			return false;
		}

	},
	/**
	 * Enum型生成
	 */
	ENUM(Enum.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			// 第一引数がEnumクラスでないとキャストエラーになるので、@SuppressWarningsを設定
			@SuppressWarnings("unchecked")
			final Class<Enum> enumClass = aClass;
			return new EnumObjectBuilder(enumClass);
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			// Uses isEnum rather than comparing with the stored Enum.class, so any enum class
			// matches here.
			if (aClass.isEnum()) {
				// An enum that does not implement EnumConvertForScenario ends the lookup with an
				// exception instead of falling through to the value-object fallback.
				if (!ImplementUtility.isImplemented(aClass, EnumConvertForScenario.class)) {
					throw new ScenarioSystemException("Enumを指定する場合は、EnumConvertForScenarioクラスを実装してください。");
				}
				return true;
			}
			return false;
		}
	},
	/**
	 * 基本型int型生成
	 */
	PRIMITIVE_INT(int.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			// isType for this constant either throws or returns false, so newInstance never calls
			// this method.
			return null;
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			if (aClass == this.type) {
				// Throwing here, rather than returning false, keeps an int property from reaching
				// the VALUE_OBJECT fallback.
				throw new ScenarioSystemException("int型はnullを保持できないため対応していません。ラッパークラスであるInteger型を使用してください。マッピングを行うClassのプロパティを確認して下さい。");
			}
			return false;
		}
	},
	/**
	 * 基本型double型生成
	 */
	PRIMITIVE_DOUBLE(double.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			return null;
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			if (aClass == this.type) {
				throw new ScenarioSystemException("double型はnullを保持できないため対応していません。ラッパークラスであるDouble型を使用してください。マッピングを行うClassのプロパティを確認して下さい。");
			}
			return false;
		}
	},

	/**
	 * 値オブジェクトをInputまたはOutputFieldとして使用できるように生成
	 */
	VALUE_OBJECT(Object.class) {
		@Override
		ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type) {
			return new ValueObjectBuilder(aClass);
		}

		@Override
		boolean isType(final Class aClass, final Type type) {
			// 当クラスを最後に持ってくるので、falseにしておく。
			return false;
		}
	}
	;

	/**
	 * コンストラクタ
	 *
	 * @param type タイプ
	 */
	protected final Class type;
	/**
	 * type is the class matched by identity in the String, Integer, Double, Map and primitive
	 * checks; ENUM and VALUE_OBJECT do not consult it.
	 */
	ObjectBuilderFactory(final Class type) { this.type = type; }


	/**
	 * Propertyを変換するObjectBuilderを生成する
	 *
	 * @param aClass Class
	 * @param type Type データ型
	 * @return ObjectBuilder
	 */
	abstract ObjectBuilder newPropertyBuilderInstance(final Class aClass, final Type type);

	/**
	 * 変換するPropertyとのマッチング判定
	 *
	 * @param aClass 判定対象のClass
	 * @param type 判定対象のType
	 * @return 一致する場合はtrue
	 */
	abstract boolean isType(final Class aClass, final Type type);


	/**
	 * Property変換Classの生成
	 *
	 * @param aClass Class
	 * @param type Type
	 * @return ObjectBuilder
	 */
	public static ObjectBuilder newInstance(final Class aClass, final Type type) {
		// values() yields the constants in declaration order, so the first match wins, and an
		// exception thrown by an earlier isType ends the search.
		for (final ObjectBuilderFactory enumPropertyType : values()) {
			if (enumPropertyType.isType(aClass, type)) {
				return enumPropertyType.newPropertyBuilderInstance(aClass, type);
			}
		}
		// Reached when no isType returned true, for example for a class wrapping a single value
		// field, which is then handled as a value object.
		return VALUE_OBJECT.newPropertyBuilderInstance(aClass, type);
	}

	/**
	 * Property変換Classの生成
	 *
	 * @param propertyType PropertyType
	 * @return ObjectBuilder
	 */
	public static ObjectBuilder newInstance(final PropertyType propertyType) {
		// Same search as the Class/Type overload, with both values taken from the PropertyType.
		for (final ObjectBuilderFactory enumPropertyType : values()) {
			if (enumPropertyType.isType(propertyType.getaClass(), propertyType.getType())) {
				return enumPropertyType.newPropertyBuilderInstance(propertyType.getaClass(), propertyType.getType());
			}
		}
		return VALUE_OBJECT.newPropertyBuilderInstance(propertyType.getaClass(), propertyType.getType());
	}
}
