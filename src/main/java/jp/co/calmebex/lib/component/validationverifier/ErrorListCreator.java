/*
 * Turns Spring field errors into the library's validation error details, one detail per error and
 * in the same order. Each detail copies the object name, field, error code, rejected value and
 * default message; an empty input gives an empty list.
 */
package jp.co.calmebex.lib.component.validationverifier;

import java.util.ArrayList;
import java.util.List;

import jp.co.calmebex.lib.danger.validationverifier.ValidationErrorDetail;

import org.springframework.stereotype.Component;
import org.springframework.validation.FieldError;

/**
 * フィールドエラーからエラーリストを作成するクラス。
 */
@Component
public final class ErrorListCreator {

    /**
     * フィールドエラー1件につき1件の {@link ValidationErrorDetail} を作成する。
     * @param fieldErrors フィールドエラー
     * @return エラーリスト
     */
    public List<ValidationErrorDetail> create(List<FieldError> fieldErrors) {
        List<ValidationErrorDetail> errorList = new ArrayList<>();
        for (FieldError fieldError : fieldErrors) {
            // getCode returns the last of the error's codes, which for a constraint violation is
            // normally the plain constraint name without object or field qualifiers.
            errorList.add(ValidationErrorDetail.builder()
                    .setValidatedObject(fieldError.getObjectName())
                    .setValidatedField(fieldError.getField())
                    .setRejectedReason(fieldError.getCode())
                    .setRejectedValue(fieldError.getRejectedValue())
                    .setMessage(fieldError.getDefaultMessage())
                    .build());
        }
        return errorList;
    }
}
