package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import java.lang.reflect.Type;

/**
 * プロパティタイプ
 */
public class PropertyType {

	/** プロパティクラス */
	private final Class aClass;
	/** プロパティタイプ */
	private final Type type;

	/**
	 * コンストラクタ
	 *
	 * @param aClass クラス
	 * @param type タイプ
	 */
	public PropertyType(final Class aClass, final Type type) {
		// Keeps both forms because the factory needs the raw class for identity checks and the
		// generic Type for Map type arguments.
		this.aClass = aClass;
		this.type = type;
	}

	/**
	 * タイプ取得
	 *
	 * @return タイプ
	 */
	public Type getType() {
		return this.type;
	}

	/**
	 * クラス取得
	 *
	 * @return クラス
	 */
	public Class getaClass() {
		return this.aClass;
	}
}
