/*
 * Collects the four parts a DefaultCommandExecutor needs: a command line, an input converter, an
 * output converter and a timeout. Each setter wraps its arguments in a scenario-specific
 * implementation and returns the same builder, so the setters can be chained in any order, but all
 * four must be called before build. getInstance gives a new, empty builder on each call.
 */
package jp.co.calmebex.lib.danger.scenario.scenariocommand;

import jp.co.calmebex.lib.component.scenario.ScenarioEnvironment;
import jp.co.calmebex.lib.danger.scenario.command.CommandExecutor;
import jp.co.calmebex.lib.danger.scenario.command.CommandLine;
import jp.co.calmebex.lib.danger.scenario.command.InputConverter;
import jp.co.calmebex.lib.danger.scenario.command.OutputConverter;
import jp.co.calmebex.lib.danger.scenario.command.ThreadTimeout;
import jp.co.calmebex.lib.danger.scenario.command.executor.DefaultCommandExecutor;
import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;
import jp.co.calmebex.lib.danger.scenario.parameter.ScenarioInputParameterConverter;
import jp.co.calmebex.lib.danger.scenario.parameter.ScenarioOutputParameterConverter;
import jp.co.calmebex.lib.publication.scenario.authentication.AuthenticationScenario;
import jp.co.calmebex.lib.publication.scenario.rule.ExceptionRule;

/**
 * コマンド実行オブジェクトのビルダ
 *
 * @param <IN> コマンドに渡したい引数オブジェクトの型
 * @param <OUT> コマンド実行結果オブジェクトの型
 */
public class CommandExecutorBuilder<IN, OUT> {
    /**
     * All four start null. build rejects the builder while any of them is still null, and a later
     * call to the same setter overwrites the earlier value.
     */
    private CommandLine commandLine = null;
    private InputConverter inputConverter = null;
    private OutputConverter<OUT> outputConverter = null;
    private ThreadTimeout threadTimeout = null;

    /**
     * Private, so instances come only through getInstance.
     */
    private CommandExecutorBuilder() {
    }

    /**
     * ビルダインスタンスの生成.
     * <p>
     *     新しいインスタンスを生成する.
     * </p>
     * @return ビルダインスタンス
     */
    public static CommandExecutorBuilder getInstance() {
        return new CommandExecutorBuilder<>();
    }

    /**
     * コマンド実行オブジェクトを生成するために必要なコマンドライン情報をセットアップします。
     *
     * @param commandName 呼び出すコマンド名
     * @param scenarioName 呼び出すシナリオ名
     * @param requestId ログ出力用のリクエストID
     * @return CommandExecutorBuilderオブジェクトのインスタンス
     */
    public CommandExecutorBuilder setCommandLine(
            String commandName,
            String scenarioName,
            String requestId) {
        // The request ID goes both into the command list, after the option entry, and to
        // getRequestId for logging.
        this.commandLine = new ScenarioCommandLine(commandName, scenarioName, requestId);
        return this;
    }

    /**
     * コマンド実行オブジェクトを生成するために必要な入力パラメータ変換機をセットアップします。
     *
     * @param inputObject 入力引数
     * @param authentication 認証情報
     * @param scenarioEnvironment シナリオの実行環境
     * @return CommandExecutorBuilderオブジェクトのインスタンス
     */
    public CommandExecutorBuilder setInputConverter(
            IN inputObject,
            AuthenticationScenario authentication,
            ScenarioEnvironment scenarioEnvironment) {
        // The arguments are stored as given and not checked here; build only checks that the
        // converter itself exists.
        this.inputConverter =
                new ScenarioInputParameterConverter<>(inputObject, authentication, scenarioEnvironment);
        return this;
    }

    /**
     * コマンド実行オブジェクトを生成するために必要な出力パラメータ変換機をセットアップします。
     *
     * @param outputFactory 出力用オブジェクトの型
     * @param exceptionRule シナリオのドメイン例外の定義
     * @return CommandExecutorBuilderオブジェクトのインスタンス
     */
    public CommandExecutorBuilder setOutputConverter(
            Class<OUT> outputFactory,
            ExceptionRule exceptionRule) {
        // outputFactory is the result class the converter targets, and exceptionRule is passed
        // with it.
        this.outputConverter =
                new ScenarioOutputParameterConverter<>(outputFactory, exceptionRule);
        return this;
    }

    /**
     * コマンド実行オブジェクトを生成するために必要なタイムアウトをセットアップします。
     *
     * @param threadTimeoutSeconds タイムアウトする秒数（1秒以上指定してください。）
     * @return CommandExecutorBuilderオブジェクトのインスタンス
     */
    public CommandExecutorBuilder setTimeout(long threadTimeoutSeconds) {
        // ScenarioThreadTimeout rejects values under one second in its constructor, so a timeout
        // of 0 fails here with ScenarioSystemException rather than in build.
        this.threadTimeout = new ScenarioThreadTimeout(threadTimeoutSeconds);
        return this;
    }

    /**
     * コマンド実行オブジェクトを生成します。
     *
     * @return CommandExecutor コマンド実行オブジェクト
     */
    public CommandExecutor<OUT> build() {
        // The checks run in field order and the first null throws; the message does not say which
        // part is missing.
        verifyNotNull(commandLine);
        verifyNotNull(inputConverter);
        verifyNotNull(outputConverter);
        verifyNotNull(threadTimeout);

        // The executor holds the builder's current instances. Calling a setter afterwards replaces
        // the builder's reference only, so the executor already built keeps its old part.
        return new DefaultCommandExecutor<>(commandLine, inputConverter, outputConverter, threadTimeout);
    }

    /**
     * 指定したオブジェクトが Null でないことを検証する.
     * (Null の場合は例外を送出する)
     *
     * @param target Null チェック対象
     */
    private void verifyNotNull(Object target) {
        if (target == null) {
            throw new ScenarioSystemException(
                    "CommandExecutorオブジェクトの生成に失敗しました。"
                    + "必須パラメータがセットアップされていません。");
        }
    }
}
