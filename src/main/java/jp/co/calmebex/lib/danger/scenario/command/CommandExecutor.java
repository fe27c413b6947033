package jp.co.calmebex.lib.danger.scenario.command;

/**
 * コマンドの実行を行います。<br>
 */
public interface CommandExecutor<OUT> {

    /**
     * コマンドの実行を行います
     *
     * @return 出力結果
     */
    OUT execute();
}
