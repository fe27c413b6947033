/*
 * Holds a fixed scenario timeout in seconds and checks at construction that it is at least one
 * second, so every existing instance carries a value of 1 or more.
 */
package jp.co.calmebex.lib.danger.scenario.scenariocommand;

import jp.co.calmebex.lib.danger.scenario.command.ThreadTimeout;
import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;

/**
 * {@link ThreadTimeout}の実装クラス
 * <p>
 * このクラスでは、インターフェースで定義されている以下のメソッドを実装しています。
 * 1. {@link ThreadTimeout#getSeconds()}：シナリオの実行に与えるタイムアウトの秒数を返します。
 * </p>
 */
public class ScenarioThreadTimeout implements ThreadTimeout {
    /** 1秒 */
    private static final long MINIMUM_TIMEOUT_SECONDS = 1L;

    /** タイムアウトさせる秒数 */
    private final long timeoutSeconds;

    /**
     * コンストラクタ.
     * <p>タイムアウトにさせる秒数を指定します。</p>
     *
     * @param timeoutSeconds タイムアウトする秒数
     */
    public ScenarioThreadTimeout(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        // This must follow the assignment because verify reads the field; 0 or a negative value
        // throws ScenarioSystemException.
        verify();
    }

    /**
     * シナリオとコマンドのタイムアウトの秒数を返します。
     *
     * @return タイムアウトの秒数
     */
    @Override
    public long getSeconds() {
        return timeoutSeconds;
    }

    private void verify() {
        if (this.timeoutSeconds < MINIMUM_TIMEOUT_SECONDS) {
            throw new ScenarioSystemException("シナリオのタイムアウト時間が短すぎます。");
        }
    }
}
