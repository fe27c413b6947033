/*
 * Checked exception with a fixed message, where the actual failure is the cause passed to the
 * package-private constructor.
 */
package jp.co.calmebex.lib.component.view.jsonconvertible;

public final class NotJsonConvertibleException extends Exception {

    private static final String MESSAGE = "JSON変換中に例外が発生しました。「cause」に出力されている内容が実際のエラー原因になります。";

    NotJsonConvertibleException(Throwable cause) {
        super(MESSAGE, cause);
    }
}
