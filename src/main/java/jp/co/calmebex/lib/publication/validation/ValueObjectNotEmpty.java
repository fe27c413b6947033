/*
 * Field-level constraint whose check is done by ValueObjectNotEmptyValidator. RUNTIME retention
 * lets Bean Validation find it by reflection; in the example form, it guards HelloForm.name.
 */
package jp.co.calmebex.lib.publication.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import jp.co.calmebex.lib.danger.validation.ValueObjectNotEmptyValidator;

/**
 * バリューオブジェクトの必須チェック。value が null または空文字の場合はエラーとする。
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = ValueObjectNotEmptyValidator.class)
public @interface ValueObjectNotEmpty {

	String message() default "値を指定してください。";

	// groups and payload are members that every Bean Validation constraint must declare; the empty
	// groups default places the check in the Default group.
	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

}
