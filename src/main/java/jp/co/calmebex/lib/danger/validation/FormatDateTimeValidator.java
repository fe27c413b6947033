/*
 * Bean Validation check that a string is a 14-character year-to-second timestamp in the fixed
 * pattern, parsed with strict resolution.
 */
package jp.co.calmebex.lib.danger.validation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import jp.co.calmebex.lib.publication.validation.FormatDateTime;

/**
 * 日時フォーマットチェッククラス
 *
 */
public class FormatDateTimeValidator implements ConstraintValidator<FormatDateTime, String> {
    // 日時フォーマット
    private static final String DATE_TIME_FORMAT = "uuuuMMddHHmmss";

    @Override
    public void initialize(FormatDateTime constraintAnnotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null passes; only non-null values are checked.
        if (value == null) {
            return true;
        }

        // The length test rejects short or padded input before any parsing.
        if (value.length() != DATE_TIME_FORMAT.length()) {
            return false;
        }

        try {
            // STRICT with uuuu rejects impossible values such as month 13, hour 24 or day 31 in a
            // 30-day month, instead of rolling them over.
            LocalDateTime.parse(
                    value,
                    DateTimeFormatter.ofPattern(DATE_TIME_FORMAT).withResolverStyle(ResolverStyle.STRICT));
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
