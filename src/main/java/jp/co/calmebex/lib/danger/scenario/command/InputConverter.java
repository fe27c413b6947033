package jp.co.calmebex.lib.danger.scenario.command;

/**
 * 標準入力に渡すJSON文字列の構築を行います。<br>
 */
public interface InputConverter {

    /**
     * 標準入力に渡すJSON文字列を取得します
     *
     * @return JSON文字列
     */
    String convert();

    /**
     * 標準入力に渡す生の文字列を取得します
     *
     * @return 標準入力の文字列
     */
    String getRawStdin();
}
