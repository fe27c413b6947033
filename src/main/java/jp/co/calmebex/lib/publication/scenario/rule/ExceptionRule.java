package jp.co.calmebex.lib.publication.scenario.rule;

import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

/**
 * 例外ルールインタフェース.<br>
 *
 */
public interface ExceptionRule {

	/**
	 * 検証.<br>
	 * 解析済みのBO(CL)ヘッダを検証します。<br><br>
	 *
	 * @param bobioHeader BO(CL)ヘッダ
	 * @return 正常時はtrue
	 * @throws RuntimeException 異常発生（適合しない）時の例外（シナリオ例外を送出することが多い）
	 */
	public boolean verify(BobioHeader bobioHeader)
			throws RuntimeException;

}
