/*
 * Collects everything a process writes to standard error into one String, decoded as UTF-8, by
 * reading the stream to its end inside a private OutputConverter. call blocks until the stream
 * closes, so it runs alongside the task that waits for the process.
 */
package jp.co.calmebex.lib.danger.scenario.command.task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import jp.co.calmebex.lib.danger.scenario.command.OutputConverter;

/**
 * 標準エラー出力を読み込むためのスレッド
 */
public class StderrReaderTask implements Callable<String> {

    /**
     * 標準エラー出力
     */
    private final InputStream stderr;

    public StderrReaderTask(final InputStream stderr) {
        this.stderr = stderr;
    }

    @Override
    public String call() throws Exception {
        StringOutputConverter stringOutputConverter = new StringOutputConverter();
        return stringOutputConverter.convert(this.stderr);
    }

    /**
     * 返値をString型とした変換クラス
     */
    private class StringOutputConverter implements OutputConverter<String> {
        private static final String DEFAULT_ENCODING = "UTF-8";

        @Override
        public String convert(final InputStream stderr) throws IOException {
            try (final BufferedReader br = new BufferedReader(new InputStreamReader(stderr, DEFAULT_ENCODING))) {
                // Each line gets System.lineSeparator appended, so "a\r\nb" becomes "a" + sep +
                // "b" + sep, a last line without a newline still gets one, and an empty stream
                // yields "".
                String result = "";
                String line;
                while ((line = br.readLine()) != null) {
                    result += line + System.lineSeparator();
                }

                return result;
            }
        }

        @Override
        public String getRawStdout() {
            // Only convert is used for stderr, and this method always throws.
            throw new UnsupportedOperationException();
        }
    }
}
