package jp.co.calmebex.lib.publication.exception.statuscode;

/**
 * ステータスコードを抱えている事を保証するインターフェース。
 *
 */
public interface HasStatusCode {
	/**
	 * ステータスコードの値を返却します。
	 *
	 * @return ステータスコードの値
	 */
	String getStatusCode();

}
