/*
 * Declares how a request's processing time is exposed: as java.time values, as a legacy Date, and
 * as digit strings at three levels of precision.
 */
package jp.co.calmebex.lib.plugin.event;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * リクエスト処理時刻インタフェース (初期化のみ必須) ※オプション
 */
public interface RequestEventTime {

  LocalDateTime getLocalDateTime();

  LocalDate getLocalDate();

  /**
   * (プロジェクト固有の)機能実行日時( : パラメータなし)
   */
  String get_yyyyMMdd();

  /**
   * (プロジェクト固有の)機能実行日時
   */
  String get_yyyyMMddHHmmss();

  /**
   * (プロジェクト固有の)機能実行日時(ミリ秒まで)
   */
  String get_yyyyMMddHHmmssSSS();

  /**
   * 現在タイムスタンプ取得
   */
  Date getDate();
}
