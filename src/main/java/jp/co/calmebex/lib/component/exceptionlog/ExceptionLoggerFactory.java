/*
 * Picks the ExceptionLogger for an exception through one shared instance. An InformException
 * chooses its own logger, and every other Throwable is logged at error level.
 */
package jp.co.calmebex.lib.component.exceptionlog;

import jp.co.calmebex.lib.danger.exception.InformException;

/**
 * ExceptionLoggerFactoryクラス。
 */
public final class ExceptionLoggerFactory {

    /** シングルトンインスタンス */
    private static ExceptionLoggerFactory exceptionLoggerFactory;

    /** プライベートコンストラクタ */
    private ExceptionLoggerFactory() {
    }

    /**
     * インスタンス取得。
     *
     * @return exceptionLoggerFactory シングルトンインスタンス
     */
    public static ExceptionLoggerFactory getInstance() {

        // The instance is created on the first call and reused on every later call.
        if (exceptionLoggerFactory == null) {
            exceptionLoggerFactory = new ExceptionLoggerFactory();
        }

        return exceptionLoggerFactory;
    }

    /**
     * ログ作成処理<br>
     * ログの要求内容に応じてログタイプを返す。<br>
     *
     * @param e Throwable
     * @return ExceptionLogger
     */
    public ExceptionLogger createExceptionLogger(Throwable e) {
        ExceptionLogger exceptionLogger;

        // For example, an InformException returns the logger it creates itself, while a plain
        // IllegalStateException gets an ExceptionErrorLogger.
        if (e instanceof InformException) {
            exceptionLogger = ((InformException) e).createExceptionLogger();
        } else {
            exceptionLogger = new ExceptionErrorLogger(e);
        }

        return exceptionLogger;
    }

}
