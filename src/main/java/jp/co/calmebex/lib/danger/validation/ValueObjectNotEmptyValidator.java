/*
 * Bean Validation check for a value object. The annotated object is read as a bean, the type of
 * its value property is passed to NotPrimitive, and a Validation built from the bean decides the
 * result.
 */
package jp.co.calmebex.lib.danger.validation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import jp.co.calmebex.lib.danger.validation.primitive.NotPrimitive;
import jp.co.calmebex.lib.danger.validation.string.Validation;
import jp.co.calmebex.lib.danger.validation.string.ValidationFactory;
import jp.co.calmebex.lib.publication.validation.ValueObjectNotEmpty;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * バリューオブジェクトチェッククラス
 */
public class ValueObjectNotEmptyValidator implements ConstraintValidator<ValueObjectNotEmpty, Object> {
    /** 検証対象のプロパティ名 */
    public static final String FIELD_NAME = "value";

    @Override
    public void initialize(ValueObjectNotEmpty constraintAnnotation) {
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        // Unlike the format checks, null fails here.
        if (value == null) {
            return false;
        }

        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(value);
        // Called with the declared type of the value property before any Validation is built.
        NotPrimitive.verify(wrapper.getPropertyType(FIELD_NAME));

        Validation valueObjectValidation = ValidationFactory.newInstance(wrapper);
        // The result comes entirely from the Validation that ValidationFactory returns for this
        // bean.
        return valueObjectValidation.run();
    }
}
