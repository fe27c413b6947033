package jp.co.calmebex.lib.plugin.response.normal;

import java.util.Map;

import jp.co.calmebex.lib.publication.enumeration.businessstatus.BusinessStatusForApi;

/**
 * checkAPIレスポンス(必須)
 */
public interface CheckApiResponse {

  /**
   * 空のレスポンスを返す
   * @param checkResult チェック結果
   * @return Map checkAPIレスポンスを取得する
   */
  Map build(BusinessStatusForApi checkResult);


  /**
   * checkAPIレスポンス(分類がある機能用)
   *
   * @param checkResult チェック結果
   * @param detailMap 内容を詳しく表す値
   * @return Map checkAPIレスポンスを取得する
   */
  Map build(BusinessStatusForApi checkResult, Map detailMap);
}
