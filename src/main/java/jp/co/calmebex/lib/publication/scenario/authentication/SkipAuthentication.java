package jp.co.calmebex.lib.publication.scenario.authentication;

/**
 * 認証に関する認証形式が不要な場合に設定の値を取りまとめるクラス。
 * <br/>
 * (例：Cookie取得)
 * 
 * 
 */
public final class SkipAuthentication implements AuthenticationScenario {

}
