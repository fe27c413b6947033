package jp.co.calmebex.lib.publication.mask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.calmebex.lib.danger.mask.DefaultMaskParameter;

/**
 * マスク処理実行オブジェクト
 *  個人情報マスクを実現するユーティリティクラス
 *
 */
public final class MaskExecutor {
	/** ヌル文字列 */
	private static final String NULL_STRING_VALUE = "null";

	/** マスク文字 */
	private static final String MASK_CHARACTER = "x";

	/**
	 * デフォルトコンストラクタ
	 */
	private MaskExecutor(){}

	/**
	 * マスク化処理を実施します。
	 *
	 * @return ターゲットクラス名(マスク化したフィールドの値)　の値を返却
	 * @param targetClass マスク化対象のフィールド(型)
	 * @param targetValue マスク化対象のフィールドの値
	 */
	public static String execute(String targetValue, Class targetClass) {
		// For example, execute("abc", String.class) returns "String(xxx)".
		return targetClass.getSimpleName() + "(" + createMaskValue(targetValue) + ")";
	}

	/**
	 * マスク化処理を「必要な場合だけ」を実施します。
	 *
	 * @return マスク化したフィールドの値を返却
	 * @param keyName マスク化対象のフィールドの名前
	 * @param value マスク化対象のフィールドの値
	 */
	public static String executeIfRequiredMask(String keyName, String value) {
		// The field name alone decides whether to mask; the value's content is never inspected.
		if (isRequiredMask(keyName)) {
			return createMaskValue(value);
		}
		return value;
	}

	/**
	 * マスク化対象のフィールド名で「マスク化する必要」を判断します。
	 *
	 * @param maskValue マスク化対象のフィールドの名前
	 */
	static boolean isRequiredMask(String maskValue) {
		// マスク対象がnullはマスク不要とする。
		if (maskValue == null) {
			return false;
		}

		// Masks when the name contains any DefaultMaskParameter name, so one match is enough.
		for (DefaultMaskParameter defaultMaskParameterType : DefaultMaskParameter.values()) {
			if (contains(maskValue, defaultMaskParameterType.getParameterName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * フィールド名にパラメータ名が含まれるかを判定します。
	 *
	 * @param fieldName
	 * @param parameterName
	 * @return 判定結果
	 */
	static boolean contains(String fieldName, String parameterName) {
		// The parameter name is compiled as a case-insensitive regular expression, so
		// metacharacters in it take effect. find() matches anywhere in the name, so "pass" would
		// match "userPassword".
		Pattern pattern = Pattern.compile(parameterName, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(fieldName);

		return matcher.find();
	}


	/**
	 * マスク文字化の処理を行います。
	 *
	 * @param targetValue
	 * @return マスク化(ｘｘｘｘｘｘ)の値を返却
	 */
	static String createMaskValue(String targetValue) {
		if (targetValue == null) {
			// Null becomes the literal text "null" rather than a mask, so it stays distinguishable
			// from masked values.
			return NULL_STRING_VALUE;
		}
		int targetValueLength = targetValue.length();
		// Output length equals input length, e.g. "secret" becomes "xxxxxx". length() counts
		// UTF-16 units, so a surrogate pair yields two x's.
		StringBuilder stringBuilder = new StringBuilder(targetValueLength);
		for (int i = 0; i < targetValueLength; i++) {
			stringBuilder.append(MASK_CHARACTER);
		}
		return stringBuilder.toString();
	}

}
