/*
 * Wraps a BO_CL_DETAIL_CODE value obtained from execution and stores null as an empty string.
 * verify only demands a value that StringUtility.isEmpty does not report as empty, with no format
 * rule, and equals compares the stored text to a given string.
 */
package jp.co.calmebex.lib.danger.scenario.bobio.fundamentals;

import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;
import jp.co.calmebex.lib.danger.scenario.utility.StringUtility;

/**
 * BO_CL_DETAIL_CODEのルール(BO_CL_DETAIL_CODE固有のチェック)を記述するクラスです。<br>
 */
public class BOCLDetailCode {

    /** BOBIO_KEY(BO_CL_DETAIL_CODE)定数 */
    public static final String BOBIO_KEY = "BO_CL_DETAIL_CODE";

    private final String value;

    /**
     * コンストラクタ
     *
     * @param value 実行処理から取得されるBOCLDetailCode
     */
    public BOCLDetailCode(final String value) {
        this.value = (value == null) ? "" : value;
    }

    /**
     * BOCLDetailCodeを取得します
     *
     * @return BOCLDetailCode
     */
    public String getValue() {
        return this.value;
    }

    /**
     * 値のチェックを行います
     */
    public void verify() {
        // 空のチェックのみ
        // 空でなければよい。
        if (StringUtility.isEmpty(value)) {
            throw new ScenarioSystemException("BO_CL_DETAIL_CODEが返されていません");
        }
    }

    /**
     * BOCLDetailCodeの値を比較します
     *
     * @param boclDetailCode 比較対象のBO_CL_DETAIL_CODE
     * @return 値が一致する場合true
     */
    public boolean equals(final String boclDetailCode) {
        // Overload taking a String, not an override of Object.equals. A null argument gives false
        // since the stored value is never null.
        return this.value.equals(boclDetailCode);
    }
}
