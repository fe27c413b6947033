/*
 * Turns an exception into a response map. It first takes a status code from the exception if the
 * exception implements HasStatusCode, and otherwise uses system_error. It then picks a builder by
 * the interface the exception implements and gives that builder both the exception and the code.
 */
package jp.co.calmebex.lib.component.exceptionhandler;

import java.util.Map;

import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionResponseHandler;
import jp.co.calmebex.lib.plugin.response.error.ErrorResponse;
import jp.co.calmebex.lib.plugin.response.error.HasErrorListResponse;
import jp.co.calmebex.lib.plugin.response.error.HasErrorStatusResponse;
import jp.co.calmebex.lib.publication.exception.errorlist.HasErrorList;
import jp.co.calmebex.lib.publication.exception.errorstatus.HasErrorStatus;
import jp.co.calmebex.lib.publication.exception.statuscode.HasStatusCode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ExceptionResponseHandlerの実装クラス。
 */
@Component
public final class ExceptionResponseHandlerImpl implements ExceptionResponseHandler {

    /** レスポンス作成クラス */
    @Autowired
    private HasErrorStatusResponse hasErrorStatusResponse;

    /** レスポンス作成クラス */
    @Autowired
    private HasErrorListResponse hasErrorListResponse;

    /** レスポンス作成クラス */
    @Autowired
    private ErrorResponse errorResponse;


    /** ステータスコードのデフォルト値 */
    private static final String DEFAULT_STATUS_CODE = "system_error";

    @Override
    public Map handle(Throwable e) {

        Map response;

        // The code is worked out before the branch, so every builder gets the same value.
        String statusCode = getStatusCode(e);

        // The order matters. An exception that implements both HasErrorStatus and HasErrorList is
        // built as an error-status response, and the list builder runs only when HasErrorStatus is
        // absent.
        if (e instanceof HasErrorStatus) {
            response = hasErrorStatusResponse.build((HasErrorStatus) e, statusCode);
        } else if (e instanceof HasErrorList) {
            response = hasErrorListResponse.build((HasErrorList) e, statusCode);
        } else {
            // Any other Throwable falls back to the generic builder.
            response = errorResponse.build(e, statusCode);
        }

        return response;

    }

    /**
     * HasStatusCodeが指すオペレーションの実行結果コードを返す。<br>
     * HasStatusCodeが未実装の場合はdefalut値を返す。
     * @param e 例外
     * @return オペレーションの実行結果コード
     */
    private String getStatusCode(Throwable e) {

        // For example, an exception whose getStatusCode returns not_found yields not_found, while
        // a plain RuntimeException yields system_error.
        if (e instanceof HasStatusCode) {
            return ((HasStatusCode) e).getStatusCode();
        }

        return DEFAULT_STATUS_CODE;
    }

}
