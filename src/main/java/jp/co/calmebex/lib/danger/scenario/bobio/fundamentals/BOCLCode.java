/*
 * Wraps a BO_CL_CODE value obtained from execution and stores null as an empty string. verify
 * throws ScenarioSystemException when StringUtility.isEmpty reports the value empty, or when
 * NumberUtility.isDigits rejects it. The empty test runs first, so a missing code gets its own
 * message.
 */
package jp.co.calmebex.lib.danger.scenario.bobio.fundamentals;

import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;
import jp.co.calmebex.lib.danger.scenario.utility.NumberUtility;
import jp.co.calmebex.lib.danger.scenario.utility.StringUtility;

/**
 * BO_CL_CODEの変換(BO_CL_CODE固有のチェック)を行うクラスです。<br>
 */
public class BOCLCode {

    /** BOBIO_KEY(BO_CL_CODE)定数 */
    public static final String BOBIO_KEY = "BO_CL_CODE";

    private final String value;

    /**
     * コンストラクタ
     *
     * @param value 実行処理から取得されるBOCLCode
     */
    public BOCLCode(final String value) {
        this.value = (value == null) ? "" : value;
    }

    /**
     * BOCLCodeを取得します
     *
     * @return BOCLCode
     */
    public String getValue() {
        return this.value;
    }

    /**
     * 値のチェックを行います
     */
    public void verify() {
        if (StringUtility.isEmpty(value)) {
            throw new ScenarioSystemException("BO_CL_CODEが返されていません。value=" + value);
        }
        if (!NumberUtility.isDigits(value)) {
            throw new ScenarioSystemException("BO_CL_CODEが数値以外を返しました。value=" + value);
        }
    }

    /**
     * BOCLCodeの値を比較します
     *
     * @param boclCode 比較対象のBO_CL_CODE
     * @return 値が一致する場合true
     */
    public boolean equals(final String boclCode) {
        // This overloads rather than overrides Object.equals, so equals(Object) keeps identity
        // semantics. A null argument gives false because the stored value is never null.
        return this.value.equals(boclCode);
    }
}
