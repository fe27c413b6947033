package jp.co.calmebex.lib.plugin.response.normal;

import java.util.Map;

/**
 * updateAPIレスポンス(必須)
 */
public interface UpdateApiResponse {

  /**
   * 空のレスポンスを返す
   * @return Map updateAPIレスポンスを取得する
   */
  Map build();


  /**
   * updateAPIレスポンス(分類がある機能用)
   *
   * @param detailMap 内容を詳しく表す値
   * @return Map updateAPIレスポンスを取得する
   */
  Map build(Map detailMap);
}
