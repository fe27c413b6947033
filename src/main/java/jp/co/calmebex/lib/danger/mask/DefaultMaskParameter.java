/*
 * Lists the request parameter names, password and pwd, that are masked by default;
 * getParameterName returns each constant's name string.
 */
package jp.co.calmebex.lib.danger.mask;

/**
 * マスクをデフォルトでかける値の設定
 *
 *
 */
public enum DefaultMaskParameter {

    /** MASK対象パラメータ名：password */
    PASSWORD("password"),

    /** MASK対象パラメータ名：pwd */
    PWD("pwd");

    private final String parameterName;

    DefaultMaskParameter(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterName() {
        return parameterName;
    }
}
