package jp.co.calmebex.lib.plugin.response.error;

import java.util.Map;

import jp.co.calmebex.lib.publication.exception.errorlist.HasErrorList;

/**
 * エラーレスポンス(errorListProperty指定のレイヤ) ※オプション
 */
public interface HasErrorListResponse {
  /**
   * エラーレスポンスを取得する
   *
   * @param hasErrorList HasErrorListオブジェクト
   * @param message アラートメッセージ(ドキュメントに影響がある場合は変更しないこと)
   */
  Map build(HasErrorList hasErrorList, String message);
}
