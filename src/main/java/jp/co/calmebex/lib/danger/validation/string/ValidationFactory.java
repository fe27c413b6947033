package jp.co.calmebex.lib.danger.validation.string;

import jp.co.calmebex.lib.danger.validation.ValueObjectNotEmptyValidator;

import org.springframework.beans.BeanWrapper;

/**
 * バリューオブジェクトの value を検証する {@link Validation} を生成するクラス
 */
public class ValidationFactory {

	/**
	 * value が null でなく、文字列の場合は空でないときに true となる {@link Validation} を生成する。
	 * @param wrapper バリューオブジェクト
	 * @return Validation
	 */
	public static Validation newInstance(BeanWrapper wrapper) {
		return () -> {
			Object value = wrapper.getPropertyValue(ValueObjectNotEmptyValidator.FIELD_NAME);
			if (value instanceof String) {
				return !((String) value).isEmpty();
			}
			return value != null;
		};
	}

}
