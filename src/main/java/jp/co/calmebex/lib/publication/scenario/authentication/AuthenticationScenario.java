package jp.co.calmebex.lib.publication.scenario.authentication;

/**
 * 認証シナリオのオブジェクト。<br>
 * 認証種別によって設定の値が変化する事から一つのインターフェース配下に統括しておく。
 *
 */
public interface AuthenticationScenario {

}
