/*
 * Wraps a BO_CL_DETAIL_INFO value without checking it, storing null as an empty string so that
 * getValue never returns null.
 */
package jp.co.calmebex.lib.danger.scenario.bobio.fundamentals;

/**
 * BO_CL_DETAIL_INFOのルール(BO_CL_DETAIL_INFO固有のチェック)を記述するクラスです。<br>
 * 値のチェックは行いません。
 */
public class BOCLDetailInfo {

    /**
     * Fixed at construction and never null, because the constructor replaces null with an empty
     * string.
     */
    private final String value;

    /**
     * コンストラクタ
     *
     * @param value 実行処理から取得されるBOCLDetailInfo
     */
    public BOCLDetailInfo(final String value) {
        // nullは空文字として保持する
        this.value = (value == null) ? "" : value;
    }

    /**
     * BOCLDetailInfoを取得します
     *
     * @return BOCLDetailInfo
     */
    public String getValue() {
        return this.value;
    }
}
