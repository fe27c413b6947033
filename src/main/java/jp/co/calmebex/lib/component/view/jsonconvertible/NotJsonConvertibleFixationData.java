/*
 * Builds the fixed body returned when a response cannot be converted to JSON, by passing the
 * exception and status code system_error to the host's ErrorResponse bean. With the example host's
 * bean, the result is {statusCode=system_error, message=<exception message>}.
 */
package jp.co.calmebex.lib.component.view.jsonconvertible;

import java.util.Map;

import jp.co.calmebex.lib.plugin.response.error.ErrorResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
final class NotJsonConvertibleFixationData {

    /** JSON変換できない場合に返すステータスコード */
    private static final String STATUS_CODE = "system_error";

    @Autowired
    private ErrorResponse errorResponse;

    /**
     * JSON変換できないレスポンスの代わりに返す固定のエラーレスポンスを作成する。
     */
    public Map build(NotJsonConvertibleException e) {
        return errorResponse.build(e, STATUS_CODE);
    }
}
