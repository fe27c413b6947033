/*
 * Holds fixed scenario values for requests that need no authentication. Each field marked with
 * Mapping is bound to a scenario key, and the getters expose the same constants.
 */
package jp.co.calmebex.lib.publication.scenario.authentication;

import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;

/**
 * 認証を必要としない場合に設定するシナリオの値を取りまとめるクラス。<br>
 *
 */
public final class NoAuthentication implements AuthenticationScenario {
    
    /**
     * Gives "9", the code of NO_AUTHENTICATION.
     */
    @Mapping("auth_method_kbn")
    private final String authMethodKbn = AuthenticationMethod.NO_AUTHENTICATION.getMethod();
    
    /** 加入経路(サービス毎固定値)。 */
    private static final String NO_AUTH_KANYUROUT = "WEB";
    
    /** 操作SPID(サービス毎固定値)。 */
    private static final String NO_AUTH_SOSASPID = "CALMEBEX";
    
    /**
     * The field takes the static constant, so every instance holds "WEB".
     */
    @Mapping("kanyu_rout")
    private final String kanyuRout = NO_AUTH_KANYUROUT;
    
    /**
     * Every instance holds "CALMEBEX".
     */
    @Mapping("sosa_sp_id")
    private final String sosaSpId = NO_AUTH_SOSASPID;
    
    public String getAuthMethodKbn() {
        return authMethodKbn;
    }
    
    public String getKanyuRout() {
		return kanyuRout;
	}

	public String getSosaSpId() {
		return sosaSpId;
	}

}
