package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;

/**
 * 各Nullableタイプ型のビルダー.
 * <br>
 * このクラスはプロパティ値とBobio値を変換するクラス <br>
 * Build処理の命名ルールについて <li> Build対象フィールドを組み立てる → {@code buildProperty()}
 * <li> プロパティのフィールド属性値をBobioOutputDataを組み立てる → {@code buildBobio()} <br>
 *
 * <li> プロパティからBobio、Bobioからプロパティを充てる→ {@code convert()}
 *
 * @param <OBJECT> Nullable型
 */
public abstract class ObjectBuilder<OBJECT> {

	/**
	 * Bobioデータ.
	 */
	protected BobioInputData bobioInputData;

	/**
	 * Bobioキー.
	 */
	protected String key;

	/**
	 * Bobioデータ引数を設定する.
	 *
	 * @param bobioInputData Bobioデータ
	 *
	 * @return ObjectBuilder
	 */
	public ObjectBuilder bobioMap(final BobioInputData bobioInputData) {
		// State stays set between builds, so a reused builder keeps its previous data and key
		// until they are set again.
		this.bobioInputData = bobioInputData;
		return this;
	}

	/**
	 * Bobioキーを設定する.
	 *
	 * @param key Bobioキー
	 * @return ObjectBuilder
	 */
	public ObjectBuilder bobioKey(final String key) {
		// Returns this for chaining; buildProperty reads both key and bobioInputData, while the
		// buildBobio overrides use only key.
		this.key = key;
		return this;
	}

	/**
	 * Property値を組み立てる. Bobio値をプロパティに変換する  (Bobio Map → 出力先クラス)
	 *
	 * @return OBJECT
	 */
	public abstract OBJECT buildProperty();

	/**
	 * Bobio値を組み立てる. プロパティをBobio値に変換する  (プロパティ → Bobio Map)
	 *
	 * @param input Property値
	 * @return {@link BobioOutputData}
	 */
	public abstract BobioOutputData buildBobio(final OBJECT input);
}
