package jp.co.calmebex.lib.plugin.response.error;

import java.util.Map;

/**
 * エラーレスポンス(基底のhattatsuレイヤ) ※オプション
 */
public interface ErrorResponse {
  /**
   * エラーレスポンスを取得する
   * 
   * @param t Throwableオブジェクト
   * @param message アラートメッセージ(ドキュメントに影響がある場合は変更しないこと)
   */
  Map build(Throwable t, String message);
}
