/*
 * Holds the CL_REQUEST_ID value from execution, with null stored as an empty string. Unlike
 * BOCLCode and BOCLDetailCode, it has no verify or equals, only getValue.
 */
package jp.co.calmebex.lib.danger.scenario.bobio.fundamentals;

/**
 * CL_REQUEST_IDのルール(CL_REQUEST_ID固有のチェック)を記述するクラスです。<br>
 * 値のチェックは行いません。
 */
public class CLRequestId {

    /** BOBIO_KEY(CL_REQUEST_ID)定数 */
    public static final String BOBIO_KEY = "CL_REQUEST_ID";

    private final String value;

    /**
     * コンストラクタ
     *
     * @param value 実行処理から取得されるCLRequestId
     */
    public CLRequestId(final String value) {
        this.value = (value == null) ? "" : value;
    }

    /**
     * CLRequestIdを取得します
     *
     * @return CLRequestId
     */
    public String getValue() {
        return this.value;
    }
}
