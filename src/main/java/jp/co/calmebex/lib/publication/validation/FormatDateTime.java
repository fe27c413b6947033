/*
 * Bean Validation constraint for fields, checked at runtime by FormatDateTimeValidator. Its
 * default message asks for a date-time string in yyyyMMddHHmmss form, and groups and payload are
 * the members the Constraint contract requires.
 */
package jp.co.calmebex.lib.publication.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;

import jp.co.calmebex.lib.danger.validation.FormatDateTimeValidator;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = FormatDateTimeValidator.class)
public @interface FormatDateTime {

	String message() default "日付時刻文字列（yyyyMMddHHmmss）を指定してください。";

	Class<?>[] groups() default {};

	Class<? extends FormatDateTime>[] payload() default {};

}
