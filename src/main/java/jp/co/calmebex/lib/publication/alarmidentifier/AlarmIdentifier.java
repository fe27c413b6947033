package jp.co.calmebex.lib.publication.alarmidentifier;

/**
 * アラームID実装(focus-app担当者にて作成する必須モジュール)
 */
public interface AlarmIdentifier {

  /**
   * アラーム追加時に本体のルールを参照するために必要なアラームIDを取得する
   *
   * @return アラーム追加時に本体のルールを参照するために必要なアラームID
   */
  String getIdentifier();
}
