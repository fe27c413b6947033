/*
 * Alarm exception for failed validation that carries the error list and always reports the same
 * status code alongside its message.
 */
package jp.co.calmebex.lib.component.validationverifier;

import java.util.List;

import jp.co.calmebex.lib.publication.exception.errorlist.HasErrorList;
import jp.co.calmebex.lib.publication.exception.statuscode.HasStatusCode;
import jp.co.calmebex.lib.publication.exception.type.AlarmException;

final class AlarmValidationException extends AlarmException implements HasErrorList, HasStatusCode {

    private static final String STATUS_CODE = "validation_error";
    private List<?> errorList;

    public AlarmValidationException(String message, List<?> errorList) {
        super(message);
        // The list reference is stored as given, so a null list comes back as null from
        // getErrorList.
        this.errorList = errorList;
    }

    @Override
    public List<?> getErrorList() {
        return errorList;
    }

    @Override
    public String getStatusCode() {
        return STATUS_CODE;
    }
}
