/*
 * Gathers the scenario values for personal session authentication. Every Mapping field except sid
 * is a fixed literal. sid is copied once from the ScenarioSessionId given to the constructor.
 */
package jp.co.calmebex.lib.publication.scenario.authentication;

import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;

/**
 * パーソナルセッション認証によって設定するシナリオの値を取りまとめるクラス。
 *
 */
public final class PersonalSessionIDAuthentication implements AuthenticationScenario {

	@Mapping("auth_method_kbn")
	private final String authMethodKbn = AuthenticationMethod.PERSONAL_AUTHENTICATION.getMethod();

	@Mapping("sso_version")
	private final String ssoVersion = "V1";

	@Mapping("auth_service_name")
	private final String authServiceName = "C_authexp";

	@Mapping("auth_type")
	private final String authType = "2";

	@Mapping("sso_output_ptn")
	private final String ssoOutputPtn = "12";

	@Mapping("kanyu_rout")
	private final String kanyuRout = "WEB";

	@Mapping("sosa_sp_id")
	private final String sosaSpId = "CALMEBEX";

    @Mapping("sosaid")
    private final String sosaid = "SSO" ;
    
	@Mapping("s_type")
	private final String sType = "002";

    
	/**
	 * This is the only mapped field whose value varies per instance; it is final and set in the
	 * constructor.
	 */
	@Mapping("sid")
	private final String sessionID;

	@Mapping("hi_sosaid")
	private final String hiSosaid = "SSO";

	@Mapping("idpass_auth_type")
	private final String idpassAuthType = "899999999";

	@Mapping("profile_type")
	private final String profileType = "11";

	@Mapping("kinouc_riyouseigen_num")
	private final String kinoucRiyouseigenNum = "00";
	
	/**
	 * Holds the source object, which carries no Mapping annotation.
	 */
	private ScenarioSessionId scenarioSessionId;


	public PersonalSessionIDAuthentication(final ScenarioSessionId scenarioSessionId) {
		this.scenarioSessionId = scenarioSessionId;
		// Reads the string at construction, so a null argument throws NullPointerException here.
		this.sessionID = scenarioSessionId.getStringSessionId();
	}

}
