package jp.co.calmebex.lib.danger.scenario.command;

import java.util.List;

/**
 * コマンドラインを表すインターフェースです。<br>
 */
public interface CommandLine {

    /**
     * コマンドリストを取得します
     *
     * @return コマンドリスト
     */
    List<String> getCommandList();

    /**
     * リクエストIDを取得します
     *
     * @return リクエストID
     */
    String getRequestId();
}
