/*
 * Validates that a string is a real calendar date in eight-digit year-month-day form. Null passes,
 * which leaves the required check to other constraints.
 */
package jp.co.calmebex.lib.danger.validation;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import jp.co.calmebex.lib.publication.validation.FormatDate;

/**
 * 日付フォーマットチェッククラス
 *
 */
public class FormatDateValidator implements ConstraintValidator<FormatDate, String> {
    // 日付フォーマット
    private static final String DATE_FORMAT = "uuuuMMdd";

    @Override
    public void initialize(FormatDate constraintAnnotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }

        // Any length other than 8 is rejected before parsing, e.g. "2024011" or "202401011".
        if (value.length() != DATE_FORMAT.length()) {
            return false;
        }

        try {
            // STRICT rejects dates that do not exist, so "20240229" passes but "20230229" and
            // "20241301" fail; uuuu is the proleptic year, which STRICT accepts without an era
            // field.
            LocalDate.parse(
                    value,
                    DateTimeFormatter.ofPattern(DATE_FORMAT).withResolverStyle(ResolverStyle.STRICT));
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
