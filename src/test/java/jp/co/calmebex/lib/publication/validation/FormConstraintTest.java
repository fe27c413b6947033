/*
 * Checks the date, date-time, year-month and non-empty value-object field constraints through the
 * default Bean Validation validator. Each test builds a Form, validates it, and compares the set
 * of rejected field names with what it expects.
 */
package jp.co.calmebex.lib.publication.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.ValidationException;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class FormConstraintTest {

    /**
     * Building the default factory needs a Bean Validation provider on the test classpath.
     */
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    public static class Name {
        private final String value;

        public Name(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The getter returns a primitive int, which the last test expects the value-object constraint
     * to refuse with an exception.
     */
    public static class Count {
        private final int value = 1;

        public int getValue() {
            return value;
        }
    }

    static class Form {
        @FormatDate
        String date;
        @FormatDateTime
        String dateTime;
        @FormatYearMonth
        String yearMonth;
        @ValueObjectNotEmpty
        Object name;

        Form(String date, String dateTime, String yearMonth, Object name) {
            this.date = date;
            this.dateTime = dateTime;
            this.yearMonth = yearMonth;
            this.name = name;
        }
    }

    /**
     * Each violation is reduced to its property path, so a field broken more than once still
     * appears once in the set.
     */
    private Set<String> rejected(Form form) {
        return validator.validate(form).stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    @Test
    void validValuesPass() {
        // 20240229 is a real leap day, so the date is expected to pass.
        assertEquals(Set.of(), rejected(new Form("20240229", "20241231235959", "202412", new Name("a"))));
    }

    @Test
    void wrongFormatsAndEmptyValueFail() {
        assertEquals(Set.of("date", "dateTime", "yearMonth", "name"),
                rejected(new Form("2024-2-1", "20241231 23:59", "2024/1", new Name(""))));
    }

    @Test
    void impossibleDatesAndNullValueFail() {
        // Each value is well formed but impossible: 2023 has no 29 February, hour 24 and minute 60
        // do not exist, and month 13 is out of range.
        assertEquals(Set.of("date", "dateTime", "yearMonth", "name"),
                rejected(new Form("20230229", "20241231246000", "202413", new Name(null))));
    }

    @Test
    void nullPassesFormatChecksButNotValueObject() {
        assertEquals(Set.of("name"), rejected(new Form(null, null, null, null)));
    }

    @Test
    void primitiveValueIsRefused() {
        assertThrows(ValidationException.class, () -> rejected(new Form(null, null, null, new Count())));
    }
}
