package jp.co.calmebex.lib.publication.scenario.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ＨＩＯＳシナリオのフィールドにつけられる、自分のクラスのオブジェクトをマッピングする為のアノテーション。
 * <br/>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MappingObject {
}
