package jp.co.calmebex.lib.plugin.alarmmail;

import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * アラームメール送信(必須)
 */
public interface SendAlarmMail {
  /**
   * アラーム発行はなし、HIOSメール送信のみ
   * @param alarmIdentifier アラームID
   * @param content アラーム詳細
   */
  void sendMailHios(AlarmIdentifier alarmIdentifier, String content);

  /**
   * アラーム発行を含めてメール送信
   * @param alarmIdentifier アラームID
   * @param content アラーム詳細
   */
  void sendMailAlarm(AlarmIdentifier alarmIdentifier, String content);
}
