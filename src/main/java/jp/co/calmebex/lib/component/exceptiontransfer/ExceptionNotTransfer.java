package jp.co.calmebex.lib.component.exceptiontransfer;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;

/**
 * Exceptionを送信しないためのクラスです。
 */
public final class ExceptionNotTransfer implements ExceptionTransfer {

  /**
   * メッセージの送信を行いません<br>
   * 何もしません。
   *
   * @param sendAlarmMail {@link SendAlarmMail}
   * @param transferMassageCreator {@link TransferMassageCreator}
   */
  public void sendMail(SendAlarmMail sendAlarmMail, TransferMassageCreator transferMassageCreator) {}

}
