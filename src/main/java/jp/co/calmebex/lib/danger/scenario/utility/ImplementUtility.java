/*
 * Tells whether a class is a concrete implementation of a given interface or supertype.
 */
package jp.co.calmebex.lib.danger.scenario.utility;

import java.lang.reflect.Modifier;

/**
 * 実装クラスユーティリティ
 */
public class ImplementUtility {

    /**
     * 実装されているか
     *
     * @param clazz 実装クラス
     * @param interfaceClass インタフェースクラス
     * @return <code>true</code>:実装済み<code>false</code>:未実装
     */
    public static boolean isImplemented(Class<?> clazz, Class<?> interfaceClass) {
        if (clazz == null || interfaceClass == null) {
            return false;
        }
        // Interfaces and abstract classes give false: ArrayList against List is true, while
        // AbstractList against List is false.
        return !clazz.isInterface()
                && interfaceClass.isAssignableFrom(clazz)
                && !Modifier.isAbstract(clazz.getModifiers());
    }
}
