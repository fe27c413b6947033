package jp.co.calmebex.lib.component.exceptionlog;

import jp.co.calmebex.lib.component.exceptionlog.message.ExceptionLogMessage;

/**
 * ログ出力インタフェースクラス
 */
public interface ExceptionLogger {

    /**
     * ログ出力を行う。<br>
     *
     * @param exceptionLogMessage 例外のログに含める情報
     */
    void outputLog(ExceptionLogMessage exceptionLogMessage);

}
