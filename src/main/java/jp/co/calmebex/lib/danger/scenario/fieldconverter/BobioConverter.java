package jp.co.calmebex.lib.danger.scenario.fieldconverter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;

/**
 * Bobioコンバートインタフェース.
 */
public interface BobioConverter {

	/**
	 * Bobioコンバート.
	 *
	 * @return {@link BobioOutputData}
	 */
	BobioOutputData convert();
}
