package jp.co.calmebex.lib.component.exceptiontransfer;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;

/**
 * Exceptionを送信するためのインターフェースです。
 */
public interface ExceptionTransfer {
  /**
   * {@link SendAlarmMail} を使用してメールを送信します。
   *
   * @param sendAlarmMail {@link SendAlarmMail}
   * @param transferMassageCreator {@link TransferMassageCreator}
   */
  void sendMail(SendAlarmMail sendAlarmMail, TransferMassageCreator transferMassageCreator);

}
