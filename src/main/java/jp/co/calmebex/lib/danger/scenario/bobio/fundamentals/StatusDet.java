package jp.co.calmebex.lib.danger.scenario.bobio.fundamentals;

/**
 * status_detのルール(status_det固有のチェック)を記述するクラスです。<br>
 * 値のチェックは行いません。
 */
public class StatusDet {

    private final String value;

    /**
     * コンストラクタ
     *
     * @param value 実行処理から取得されるStatusDet
     */
    public StatusDet(final String value) {
        // nullは空文字として保持する
        this.value = (value == null) ? "" : value;
    }

    /**
     * StatusDetを取得します
     *
     * @return StatusDet
     */
    public String getValue() {
        return this.value;
    }
}
