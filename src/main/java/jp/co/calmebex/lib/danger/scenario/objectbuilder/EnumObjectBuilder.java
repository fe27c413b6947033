package jp.co.calmebex.lib.danger.scenario.objectbuilder;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.utility.EnumConverterForScenario;
import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForScenario;

/**
 * Enum系フィールド ObjectBuilder.
 *
 * @param <ENUM> E型クラス
 */
public class EnumObjectBuilder<ENUM extends Enum<ENUM> & EnumConvertForScenario> extends ObjectBuilder<ENUM> {

	/**
	 * 出力先フィールドタイプ.
	 */
	private final Class<ENUM> outputFactory;

	/**
	 * Enumクラスより初期化.
	 *
	 * @param outputFactory 出力先クラスファクトリー
	 */
	public EnumObjectBuilder(final Class<ENUM> outputFactory) {
		this.outputFactory = outputFactory;
	}

	/**
	 * Property値を組み立てる. Bobio値をプロパティに変換する  (Bobio Map → 出力先クラス)
	 *
	 * @return Enum Enumオブジェクト
	 */
	@Override
	public ENUM buildProperty() {

		// containsKey, not an emptiness check: a key present with an empty value still goes to the
		// converter, unlike the Integer and Double builders.
		if (bobioInputData.containsKey(key)) {
			// シナリオ値をenum値へ変換
			return EnumConverterForScenario.convert(outputFactory, bobioInputData.get(key));
		}

		// キーがなければnull
		return null;
	}

	/**
	 * Enum値組み立て（fieldProperty → Bobio値）.
	 * BobioOutputDataを作成する
	 *
	 * @param input {@link ENUM}
	 * @return {@link BobioOutputData}
	 */
	@Override
	public BobioOutputData buildBobio(final ENUM input) {

		BobioOutputData bobioOutputData = new BobioOutputData();

		// A null enum writes no key, so reading it back returns null through the missing-key
		// branch.
		if (input == null) {
			// nullの場合は空で返す
			return bobioOutputData;
		}

		// 値セット
		bobioOutputData.put(key, input.getScenarioValue());

		return bobioOutputData;
	}
}
