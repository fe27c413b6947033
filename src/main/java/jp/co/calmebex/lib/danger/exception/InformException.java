package jp.co.calmebex.lib.danger.exception;

import jp.co.calmebex.lib.component.exceptionlog.ExceptionLogger;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionTransfer;

/**
 * 通知業務共通-主要Exceptionのクラス
 *
 *
 */
public interface InformException {
    /**
     * ログ出力処理に必要な値の取得
     * @return 例外情報ログのクラス
     */
    ExceptionLogger createExceptionLogger();

    /**
     * 通知タイミング処理に必要な値の取得
     * @return 例外情報の転送クラス
     */
    ExceptionTransfer createExceptionTransfer();
}
