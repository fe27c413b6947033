/*
 * Rejects a template map whose key set contains the reserved key name, by throwing a
 * RuntimeException that names the offending key.
 */
package jp.co.calmebex.lib.danger.view;

import java.util.Map;

public class ReservedKeyVerifier {
	
	/**
	 * An empty map passes, and checking stops at the first matching key.
	 */
	static void verify(String reservedKeyName, Map<String, ?> template) {
		for (Map.Entry<String, ?> entry : template.entrySet()) {
			verifyReservedKeyName(reservedKeyName, entry.getKey());
		}
	}
	
	private static void verifyReservedKeyName(String reservedKeyName, String targetKeyName) {
		if (reservedKeyName.equals(targetKeyName)) {
			throw new RuntimeException("予約キー名が使用されています。テンプレートのキー名を変更してください。[keyName = " + targetKeyName + "]");
		}
	}

}
