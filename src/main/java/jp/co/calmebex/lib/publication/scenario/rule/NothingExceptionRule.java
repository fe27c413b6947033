/*
 * ExceptionRule that performs no check: verify returns true for any header, even null.
 */
package jp.co.calmebex.lib.publication.scenario.rule;

import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

public final class NothingExceptionRule implements ExceptionRule {

	@Override
	public boolean verify(BobioHeader bobioHeader)
			throws RuntimeException {

		return true;
	}
}
