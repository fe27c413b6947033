/*
 * Bean Validation check that a string is a six-character year and month in the fixed pattern,
 * parsed strictly.
 */
package jp.co.calmebex.lib.danger.validation;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import jp.co.calmebex.lib.publication.validation.FormatYearMonth;

/**
 * 年月フォーマットチェッククラス
 */
public class FormatYearMonthValidator implements ConstraintValidator<FormatYearMonth, String> {
    // 年月フォーマット
    private static final String DATE_FORMAT = "uuuuMM";

    @Override
    public void initialize(FormatYearMonth constraintAnnotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null passes, as in the date-time check.
        if (value == null) {
            return true;
        }

        // Anything other than six characters fails without parsing.
        if (value.length() != DATE_FORMAT.length()) {
            return false;
        }

        try {
            // Strict resolution fails month 00 or 13. The formatter is built anew on each call.
            YearMonth.parse(value, DateTimeFormatter.ofPattern(DATE_FORMAT).withResolverStyle(ResolverStyle.STRICT));
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
