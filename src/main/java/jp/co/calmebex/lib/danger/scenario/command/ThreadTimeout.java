/*
 * Supplies the timeout in seconds that DefaultCommandExecutor applies to each awaited task result.
 */
package jp.co.calmebex.lib.danger.scenario.command;

/**
 * 外部コマンド実行でのstdin/stdoutリーダータスクでのスレッドタイムアウト値を表すインターフェースです。<br>
 */
public interface ThreadTimeout {

    long getSeconds();
}
