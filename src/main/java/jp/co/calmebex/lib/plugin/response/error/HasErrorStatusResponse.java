package jp.co.calmebex.lib.plugin.response.error;

import java.util.Map;

import jp.co.calmebex.lib.publication.exception.errorstatus.HasErrorStatus;

/**
 * エラーレスポンス(errorStatusProperty指定のレイヤ)
 */
public interface HasErrorStatusResponse {
  /**
   * エラーレスポンスを取得する
   *
   * @param hasErrorStatus HasErrorStatusオブジェクト
   * @param message アラートメッセージ(ドキュメントに影響がある場合は変更しないこと)
   */
  Map build(HasErrorStatus hasErrorStatus, String message);
}
