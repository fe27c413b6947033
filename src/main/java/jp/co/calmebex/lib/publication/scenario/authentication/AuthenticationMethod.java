/*
 * Lists the authentication kinds that decide which scenario fields apply. Each constant pairs a
 * domain code with a constant of a nested private enum that holds the API string. getApiValue
 * reads that string through getNoRefactoringValue, so it comes from a final field and not from the
 * outer constant's name. EnumApiValueConverter.convert compares a form value with getApiValue on
 * each constant: convert(AuthenticationMethod.class, "9") returns NO_AUTHENTICATION, while an
 * unmatched value such as "4" throws RuntimeException.
 */
package jp.co.calmebex.lib.publication.scenario.authentication;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForApi;
import jp.co.calmebex.lib.publication.enumeration.valuetype.ApiValue;

/**
 * オペレーション権限認証可否区分。<br>
 * <p>パーソナル認証・オペレーション認証に関わるScenarioフィールドが切り替わるので、それを決める区分</p>
 *
 */
public enum AuthenticationMethod implements EnumConvertForApi {
	
	/** パーソナル認証 */
	PERSONAL_AUTHENTICATION("1", AuthenticationMethodApiValue.PERSONAL_AUTHENTICATION),
	
	/** オペレーション権限認証(CALMEBEX ID指定) */
	OPERATION_AUTHORITY_AUTHENTICATION_CALMEBEX_ID_SPECIFICATION("2", AuthenticationMethodApiValue.OPERATION_AUTHORITY_AUTHENTICATION_CALMEBEX_ID_SPECIFICATION),
	
	/** オペレーション権限認証(CALMEBEX ID指定無) */
	OPERATION_AUTHORITY_AUTHENTICATION_WITHOUT_CALMEBEX_ID_SPECIFICATION("3", AuthenticationMethodApiValue.OPERATION_AUTHORITY_AUTHENTICATION_WITHOUT_CALMEBEX_ID_SPECIFICATION),
	
	/** 認証を必要としない */
	NO_AUTHENTICATION("9", AuthenticationMethodApiValue.NO_AUTHENTICATION);

	/** ドメインオブジェクトの値。 */
	private String method;

	/** API値。 */
	private AuthenticationMethodApiValue authenticationMethodApiValue;

	/**
	 * ドメインオブジェクトの値を取得する。
	 *
	 * @return ドメインオブジェクトの値
	 */
	public String getMethod() {
		// The domain code read by scenario classes; NoAuthentication and
		// PersonalSessionIDAuthentication copy "9" and "1" from here into their auth_method_kbn
		// fields.
		return method;
	}

	/**
	 * ＡＰＩでのドメインオブジェクトの値を取得する。
	 */
	@Override
	public String getApiValue() {
		// For PERSONAL_AUTHENTICATION this goes through
		// AuthenticationMethodApiValue.PERSONAL_AUTHENTICATION and returns "1".
		return authenticationMethodApiValue.getNoRefactoringValue();
	}

	/**
	 * コンストラクタ。
	 *
	 * @param method ドメインオブジェクトの値
	 * @param authenticationMethodApiValue API値
	 */
	private AuthenticationMethod(String method, AuthenticationMethodApiValue authenticationMethodApiValue) {
		// The domain code and the API value are set separately, so they may differ even though
		// every current constant gives them the same digits.
		this.method = method;
		this.authenticationMethodApiValue = authenticationMethodApiValue;
	}

	/**
	 * 認証方法区分のＡＰＩ値。<br>
	 */
	private static enum AuthenticationMethodApiValue implements ApiValue {
		/** パーソナル認証 */
		PERSONAL_AUTHENTICATION("1"),
		
		/** オペレーション権限認証(CALMEBEX ID指定) */
		OPERATION_AUTHORITY_AUTHENTICATION_CALMEBEX_ID_SPECIFICATION("2"),
		
		/** オペレーション権限認証(CALMEBEX ID指定無) */
		OPERATION_AUTHORITY_AUTHENTICATION_WITHOUT_CALMEBEX_ID_SPECIFICATION("3"),
		
		/**認証を必要としない*/
		NO_AUTHENTICATION("9");

		/** 絶対に変更されないAPI値。 */
		private final String noRefactoringValue;

		/**
		 * コンストラクタ。
		 *
		 * @param noRefactoringValue 絶対に変更されないAPI値。
		 */
		private AuthenticationMethodApiValue(String noRefactoringValue) {
			// Set once, because the field is final.
			this.noRefactoringValue = noRefactoringValue;
		}

		/**
		 * 絶対に変更されないAPI値を取得する。
		 */
		@Override
		public String getNoRefactoringValue() {
			// The only source of the outer enum's getApiValue result.
			return noRefactoringValue;
		}
	}
}
