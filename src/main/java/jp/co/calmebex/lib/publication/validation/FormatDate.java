/*
 * Bean Validation constraint for fields, checked at runtime by FormatDateValidator. Its default
 * message asks for a date string in yyyyMMdd form, and groups and payload are the members the
 * Constraint contract requires.
 */
package jp.co.calmebex.lib.publication.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;

import jp.co.calmebex.lib.danger.validation.FormatDateValidator;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = FormatDateValidator.class)
public @interface FormatDate {

	String message() default "日付文字列（yyyyMMdd）を指定してください。";

	Class<?>[] groups() default {};

	Class<? extends FormatDate>[] payload() default {};

}
