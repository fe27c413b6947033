/*
 * Reads a property through the Spring Environment, which resolves the key across its property
 * sources; an undefined key gives null rather than an exception.
 */
package jp.co.calmebex.lib.essential.property;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Springの環境からプロパティ値を取得するクラス。
 */
@Component
public final class PropertyAccessor {

    @Autowired
    private Environment environment;

    /**
     * プロパティ値を取得する。
     * @param key プロパティキー
     * @return プロパティ値(未定義の場合はnull)
     */
    public String getProperty(String key) {
        return environment.getProperty(key);
    }
}
