package jp.co.calmebex.lib.publication.exception.errorstatus;

/**
 * エラーステータス集約場(planner担当のモジュール)
 */
public interface HasErrorStatus {
  /**
   * ErrorStatusの保有
   */
  ErrorStatus getErrorStatus();
}
