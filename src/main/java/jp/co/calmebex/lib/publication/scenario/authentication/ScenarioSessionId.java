/*
 * Supplies the session id string that PersonalSessionIDAuthentication maps as sid.
 */
package jp.co.calmebex.lib.publication.scenario.authentication;

public interface ScenarioSessionId {

    /**
     * セッションIDを文字列に変換する。
     * @return 文字列のセッションID。
     */
    public String getStringSessionId();
}
