/*
 * Declares a parsed header: a verify hook, string comparisons against its BOCL code and BOCL
 * detail code, getters for each typed field, and a toString variant that builds a message.
 */
package jp.co.calmebex.lib.publication.scenario.bobio;

import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLCode;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLDetailCode;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLDetailInfo;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.CLRequestId;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.StatusDet;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.StatusStatus;

/**
 * BobioHeaderClass.<br>
 */
public interface BobioHeader {
	public void verify();

	public boolean isEqualBOCLCode(String str);

	public boolean isEqualBOCLDetailCode(String str);

	public BOCLCode getBOCLCode();

	public BOCLDetailCode getBOCLDetailCode();

	public BOCLDetailInfo getBOCLDetailInfo();

	public CLRequestId getCLRequestId();

	public StatusStatus getStatusStatus();

	public StatusDet getStatusDet();

	/**
	 * DefaultExceptionRule and NotFoundExceptionRule pass their configured message here and use
	 * the returned text as their exception message.
	 */
	public String toString(String str);
}
