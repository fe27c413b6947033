package jp.co.calmebex.lib.danger.scenario.scenariocommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calmebex.lib.danger.scenario.command.CommandLine;

/**
 * {@link CommandLine}の実装クラス
 * <p>
 * このクラスでは、インターフェースで定義されている以下のメソッドを実装しています。
 * 1. {@link CommandLine#getCommandList()}：コマンドを表すリストを構築して返します。
 * 2. {@link CommandLine#getRequestId()}：ログ出力用のリクエストIDを返します。
 * </p>
 */
public class ScenarioCommandLine implements CommandLine {
    /** 呼び出し対象のコマンド名 */
    private final String commandName;

    /** 呼び出し対象のシナリオ名 */
    private final String scenarioName;

    /** ログ出力用のリクエストID */
    private final String requestId;

    /** リクエストID指定用のオプション */
    private static final String REQUEST_ID_OPTION = "";

    /**
     * コンストラクタ.
     *
     * @param commandName 呼び出し対象のコマンド名
     * @param scenarioName 呼び出し対象のシナリオ名
     * @param requestId ログ出力用のリクエストID
     */
    public ScenarioCommandLine(
            String commandName,
            String scenarioName,
            String requestId) {
        this.commandName = commandName;
        this.scenarioName = scenarioName;
        this.requestId = requestId;
    }

    /**
     * コマンドの実行時に必要なコマンドリストを生成します。
     *
     * @return コマンドリスト（List&lt;String&gt;）
     * <p><b>呼び出し方について</b></p>
     * <p>コマンドリストは以下のパラメータで構成されています。</p>
     * <ul>
     *     <li>コマンド名（要求）</li>
     *     <li>シナリオ名（要求）</li>
     *     <li>リクエストIDオプション（要求）</li>
     *     <li>リクエストID（要求）</li>
     * </ul>
     */
    @Override
    public List<String> getCommandList() {
        List<String> commandList = new ArrayList<>();

        commandList.add(commandName);           // [0]    コマンド名
        commandList.add(scenarioName);          // [1]    呼出し対象シナリオ名
        commandList.add(REQUEST_ID_OPTION);    // [2]    リクエストIDオプション
        commandList.add(requestId);             // [3]    リクエストID

        return Collections.unmodifiableList(commandList);
    }

    /**
     * ログ出力用のリクエストIDを返します。
     *
     * @return リクエストID
     */
    @Override
    public String getRequestId() {
        return requestId;
    }
}
