/*
 * Runs one started Process on a pool thread: call writes the text produced by InputConverter to
 * the process's standard input and closes it, then blocks until the process exits and returns its
 * exit code. Standard output and error are read by separate tasks, which have to run at the same
 * time, or a process that fills a pipe can stall before it exits.
 */
package jp.co.calmebex.lib.danger.scenario.command.task;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.concurrent.Callable;

import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;
import jp.co.calmebex.lib.danger.scenario.command.InputConverter;

/**
 * コマンドを実行するスレッド
 */
public class ProcessTask implements Callable<Integer> {
    /**
     * コマンド実行オブジェクト
     */
    private final Process process;
    /**
     * 標準入力変換用クラス
     */
    private final InputConverter inputConverter;

    public ProcessTask(final Process process, final InputConverter inputConverter) {
        this.process = process;
        this.inputConverter = inputConverter;
    }

    @Override
    public Integer call() throws Exception {
        // スレッド実行するに伴い、標準入力の入力を行う
        sendStdin(this.process.getOutputStream());

        // An interrupt, such as one from shutdownNow on the pool, ends this wait with
        // InterruptedException thrown out of call.
        return this.process.waitFor();
    }

    /**
     * 標準入力に対して入力を行う
     * @param stdin 標準入力
     */
    private void sendStdin(final OutputStream stdin) {
        // Closing the writer at the end of the try block closes the process's stdin, which is how
        // the process sees end of input; text is encoded with the charset from
        // EucJpExtensionSingleton.
        try (final PrintWriter stdinPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(stdin, EucJpExtensionSingleton.INSTANCE.getInstance())))) {
            stdinPrintWriter.print(inputConverter.convert());
            stdinPrintWriter.flush();
        }
    }
}
