package jp.co.calmebex.lib.danger.scenario.command;

import java.io.IOException;
import java.io.InputStream;

/**
 * 外部処理実行の標準出力結果が格納されるインターフェースです。<br>
 */
public interface OutputConverter<OUT> {

    /**
     * 引数の文字列をOUT型のインスタンスに変換します
     *
     * @param inputStream InputStreamクラスのインスタンス
     * @return 外部処理実行の標準出力文字列が格納されたOUT型のインスタンス
     */
    OUT convert(InputStream inputStream) throws IOException;

    /**
     * 外部プロセスの標準出力結果の文字列を取得します
     *
     * @return 外部プロセスの標準出力結果の文字列
     */
    String getRawStdout();
}
