/*
 * Bean Validation constraint for fields, checked at runtime by FormatYearMonthValidator. Its
 * default message asks for a year-month string in yyyyMM form, and groups and payload are the
 * members the Constraint contract requires.
 */
package jp.co.calmebex.lib.publication.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;

import jp.co.calmebex.lib.danger.validation.FormatYearMonthValidator;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = FormatYearMonthValidator.class)
public @interface FormatYearMonth {
	
	String message() default "日付文字列（yyyyMM）を指定してください。";
	
	Class<?>[] groups() default {};
	
	Class<? extends FormatYearMonth>[] payload() default {};
	
}
