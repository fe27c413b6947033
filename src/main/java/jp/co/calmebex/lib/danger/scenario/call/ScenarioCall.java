package jp.co.calmebex.lib.danger.scenario.call;

/**
 * シナリオ呼び出しインターフェースです。<br>
 */
public interface ScenarioCall {

    /**
     * シナリオ名を取得します
     *
     * @return シナリオ名
     */
    String getCallScenarioName();

    /**
     * 呼び出すEXE名、またはJavaクラス名またはシェル名を取得します
     *
     * @return EXE名
     */
    String getCommandName();
}
