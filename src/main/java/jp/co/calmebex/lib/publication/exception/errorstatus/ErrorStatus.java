package jp.co.calmebex.lib.publication.exception.errorstatus;

/**
 * エラーステータス(planner担当のモジュール)
 */
public interface ErrorStatus {
  /**
   * エラーステータスを取得する
   */
  String getStatus();

  /**
   * エラーのメッセージを取得する
   */
  String getMessage();
}
