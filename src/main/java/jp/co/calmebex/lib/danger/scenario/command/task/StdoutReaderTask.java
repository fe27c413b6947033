/*
 * Reads a process's standard output on a pool thread by handing the stream to the supplied
 * OutputConverter, whose result of type OUT becomes the Future's value; this task does no decoding
 * or closing itself.
 */
package jp.co.calmebex.lib.danger.scenario.command.task;

import java.io.InputStream;
import java.util.concurrent.Callable;

import jp.co.calmebex.lib.danger.scenario.command.OutputConverter;

/**
 * 標準出力を読み込むためのタスク
 * @param <OUT> 出力形式
 */
public class StdoutReaderTask<OUT> implements Callable<OUT> {

    /**
     * 標準出力
     */
    private final InputStream stdout;
    /**
     * 出力結果をマッピングするクラス
     */
    private final OutputConverter<OUT> outputConverter;

    public StdoutReaderTask(final InputStream stdout, final OutputConverter<OUT> outputConverter) {
        this.stdout = stdout;
        this.outputConverter = outputConverter;
    }

    @Override
    public OUT call() throws Exception {
        // An exception thrown by convert reaches the caller wrapped in ExecutionException from
        // Future.get.
        return this.outputConverter.convert(this.stdout);
    }
}
