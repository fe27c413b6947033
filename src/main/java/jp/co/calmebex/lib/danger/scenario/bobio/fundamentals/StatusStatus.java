/*
 * Wraps a status_status value without checking it, storing null as an empty string so that
 * getValue never returns null.
 */
package jp.co.calmebex.lib.danger.scenario.bobio.fundamentals;

/**
 * status_statusのルール(status_status固有のチェック)を記述するクラスです。<br>
 * 値のチェックは行いません。
 */
public class StatusStatus {

    /**
     * Fixed at construction and never null, because the constructor replaces null with an empty
     * string.
     */
    private final String value;

    /**
     * コンストラクタ
     *
     * @param value 実行処理から取得されるStatusStatus
     */
    public StatusStatus(final String value) {
        // nullは空文字として保持する
        this.value = (value == null) ? "" : value;
    }

    /**
     * StatusStatusを取得します
     *
     * @return StatusStatus
     */
    public String getValue() {
        return this.value;
    }
}
