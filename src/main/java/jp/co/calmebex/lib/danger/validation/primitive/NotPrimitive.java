/*
 * Rejects a value object whose value field has a primitive type, because such a field can never be
 * empty and so cannot take a required check. A null type is ignored.
 */
package jp.co.calmebex.lib.danger.validation.primitive;

/**
 * バリューオブジェクトの value がプリミティブ型でないことを検証するクラス
 */
public class NotPrimitive {

    /**
     * プリミティブ型は空にならず必須チェックができないため、例外とする。
     * @param type value の型
     */
    public static void verify(Class<?> type) {
        if (type != null && type.isPrimitive()) {
            throw new RuntimeException("バリューオブジェクトのvalueにプリミティブ型は使用できません。ラッパークラスを使用してください。[type = " + type.getName() + "]");
        }
    }

}
