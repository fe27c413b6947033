/*
 * Turns a Spring Errors object into an exception: if any error is present, it throws
 * AlarmValidationException with a list built from the field errors.
 */
package jp.co.calmebex.lib.component.validationverifier;

import jp.co.calmebex.lib.plugin.validationverifier.AlarmValidationVerifier;
import jp.co.calmebex.lib.publication.exception.type.AlarmException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;

@Component
public final class AlarmValidationVerifierImpl implements AlarmValidationVerifier {

    @Autowired
    private ErrorListCreator errorListCreator;

    @Override
    public void verify(Errors errors) throws AlarmException {
        // Only field errors go into the list, so global errors still cause the throw but add no
        // entries to it.
        if (errors.hasErrors()) {
            throw new AlarmValidationException(
                    "バリデーションエラーが発生しました",
                    errorListCreator.create(errors.getFieldErrors()));
        }
    }
}
