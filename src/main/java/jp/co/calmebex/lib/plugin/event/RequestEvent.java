package jp.co.calmebex.lib.plugin.event;

import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientServerIdentifier;

/**
 * リクエストイベント(初期化のみ必須) ※オプション
 */
public interface RequestEvent {
  /**
   * リクエストIDの取得
   * @return リクエストID
   */
  String getRequestId();

  /**
   * ホスト名の取得
   * @return ホスト名
   */
  String getHostName();

  /**
   * (プロジェクト固有の)リクエストIDの生成
   * @param requestEventTime リクエストイベント時刻
   * @param serverIdentifier サーバ情報
   */
  void setRequestId(RequestEventTime requestEventTime, ApiClientServerIdentifier serverIdentifier);
}
