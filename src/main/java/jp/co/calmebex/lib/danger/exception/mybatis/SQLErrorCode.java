/*
 * Turns database error messages into hints for the developer. getSQLErrorMessage scans the
 * constants in declaration order and stops at the first one whose either code occurs as a
 * substring of the given message. It returns that constant's hint and reference link wrapped in a
 * highlighted banner, and an empty string when no constant matches.
 */
package jp.co.calmebex.lib.danger.exception.mybatis;

/**
 * SQLのエラーコードの情報を持ったEnumクラス
 */
public enum SQLErrorCode {
    /** 文字コード変換漏れ時のエラーオブジェクト */
    EUC_UTF_CONVERSION_LEAKAGE("まだOracleのエラーコードは調べてません", "[90003-",
        "EUC-UTF8の文字コード変換に失敗している可能性があります。EUC_TO_BINARY関数またはBINARY_TO_EUC関数を正しく使っているか確認して下さい。",
        "https://docs.example/wiki/db-charset-conversion"),

    /** 文字コード変換漏れ時のエラーオブジェクト Ver2 */
    EUC_UTF_CONVERSION_LEAKAGE2("まだOracleのエラーコードは調べてません", "[90004-",
        "EUC-UTF8の文字コード変換に失敗している可能性があります。EUC_TO_BINARY関数またはBINARY_TO_EUC関数を正しく使っているか確認して下さい。",
        "https://docs.example/wiki/db-charset-conversion");


    /** DBにOracleを使う時のエラーコード */
    private final String oracleErrorCode;
    /** テスト時にDBにH2を使う時のエラーコード */
    private final String h2ErrorCode;
    /** エラー表示時のメッセージ */
    private final String message;
    /** 参考URL */
    private final String messageUrl;
    /** エラー表示時のヘッダー */
    private static final String MESSAGE_HEADER = System.lineSeparator() + "----------------【注目！】-----------------" + System.lineSeparator();
    /** エラー表示時のフッター */
    private static final String MESSAGE_FOOTER = System.lineSeparator() + "----------------【注目！】-----------------" + System.lineSeparator();
    /** エラー表示時のURL部分の区切り文字 */
    private final static String MESSAGE_URL_SEPARATE = System.lineSeparator() + "参考URL：";


    /**
     * コンストラクタ
     * @param oracleErrorCode DBにOracleを使う時のエラーコード
     * @param h2ErrorCode テスト時にDBにH2を使う時のエラーコード
     * @param message エラーメッセージ元データ
     * @param messageUrl エラーメッセージURL元データ
     */
    SQLErrorCode (String oracleErrorCode, String h2ErrorCode, String message, String messageUrl) {
        this.oracleErrorCode = oracleErrorCode;
        this.h2ErrorCode = h2ErrorCode;
        this.message = message;
        this.messageUrl = messageUrl;
    }


    /**
     * エラーメッセージの取得
     * @param errorMessage エラーコード
     * @return エラーメッセージ
     */
    public static String getSQLErrorMessage(String errorMessage) {
        // values() follows declaration order, so when two constants could both match, the earlier
        // one wins.
        for (SQLErrorCode sqlErrorCode : SQLErrorCode.values()) {
            // Plain substring tests via indexOf, so a null errorMessage would throw
            // NullPointerException here. For example, a message containing "[90004-" and neither
            // code of the first constant matches EUC_UTF_CONVERSION_LEAKAGE2.
            if (errorMessage.indexOf(sqlErrorCode.getOracleErrorCode()) >= 0 || errorMessage.indexOf(sqlErrorCode.getH2ErrorCode()) >= 0) {
                // Concatenates header, hint, a line break with the reference label, the link, then
                // the footer; the banner lines are framed by the platform line separator.
                return MESSAGE_HEADER + sqlErrorCode.getMessage() + MESSAGE_URL_SEPARATE + sqlErrorCode.getMessageUrl() + MESSAGE_FOOTER;
            }
        }
        // Returning an empty string instead of null lets the result be appended to other text
        // without a null check.
        return "";
    }


    /**
     * DBにOracleを使う時のエラーコード
     * @return DBにOracleを使う時のエラーコード
     */
    public String getOracleErrorCode() {
        return oracleErrorCode;
    }
    /**
     * テスト時にDBにH2を使う時のエラーコード
     * @return テスト時にDBにH2を使う時のエラーコード
     */
    public String getH2ErrorCode() {
        return h2ErrorCode;
    }
    /**
     * エラー表示時のメッセージ
     * @return エラー表示時のメッセージ
     */
    public String getMessage() {
        return message;
    }
    /**
     * 参考URL
     * @return 参考URL
     */
    public String getMessageUrl() {
        return messageUrl;
    }
}
