package jp.co.calmebex.lib.publication.scenario.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ＨＩＯＳシナリオのフィールドに付けられる、照会種別-リクエスト種別に一致させるためのアノテーション。
 * <br/>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {

	/**
	 * フィールド名
	 * @return フィールド名
	 */
	public String value() default "";

}
