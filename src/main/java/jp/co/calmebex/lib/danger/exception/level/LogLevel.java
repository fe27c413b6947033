package jp.co.calmebex.lib.danger.exception.level;

/**
 * Exceptionのログ出力時に設定する種類を管理するクラス
 *
 *
 */
public enum LogLevel {
    /** Errorレベル */
    ERROR("Errorレベル"),

    /** Warningレベル */
    WARNING("Warningレベル"),

    /** Infoレベル */
    INFO("Infoレベル");

    /** ログ出力する時の画面表記 */
    private final String message;

    /**
     * コンストラクタ
     * @param message レベルのステート
     */
    LogLevel(String message) {
        // Holds the display text given to each constant; it is fixed once constructed.
        this.message = message;
    }
}
