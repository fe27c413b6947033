package jp.co.calmebex.lib.danger.scenario.fieldconverter;

/**
 * Propertyオブジェクトコンバータのinterface.
 *
 * @param <OUT> マッピング対象クラスタイプ
 */
public interface PropertyConverter<OUT> {

	/**
	 * コンバートする.
	 *
	 * @return OUT
	 */
	OUT convert();
}
