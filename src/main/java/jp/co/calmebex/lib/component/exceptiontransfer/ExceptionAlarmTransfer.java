/*
 * Sends an exception notice through the alarm mail channel at ERROR level. The Throwable and the
 * alarm identifier are fixed at construction. sendMail asks the supplied TransferMassageCreator to
 * build the text from the transfer level and the exception's class only, not its message. It then
 * passes that text and the identifier to SendAlarmMail.sendMailAlarm.
 */
package jp.co.calmebex.lib.component.exceptiontransfer;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * Exceptionを送信するクラスです。
 */
public final class ExceptionAlarmTransfer implements ExceptionTransfer {

  /** エラーに発生した {@link java.lang.Throwable} */
  private final Throwable e;

  /**
   * Identifier passed through unchanged to the mail sender with every send.
   */
  private final AlarmIdentifier alarmIdentifier;

  //----------------------------------------------------------
  // 送信するレベルを設定
  //----------------------------------------------------------

  /**
   * Exceptionを送信するTransferLevel。
   */
  private final TransferLevel TRANSFER_LEVEL = TransferLevel.ERROR;

  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link ExceptionAlarmTransfer} を生成します。
   *
   * @param e エラーに発生した {@link java.lang.Throwable}
   * @param alarmIdentifier アラーム識別区分
   */
  public ExceptionAlarmTransfer(Throwable e, AlarmIdentifier alarmIdentifier) {
    this.e = e;
    this.alarmIdentifier = alarmIdentifier;
  }

  //----------------------------------------------------------
  // メールを送信する
  //----------------------------------------------------------

  /**
   * {@link SendAlarmMail} を使用してアラームメールを送信します。
   *
   * @param sendAlarmMail {@link SendAlarmMail}
   * @param transferMassageCreator {@link TransferMassageCreator}
   */
  public void sendMail(SendAlarmMail sendAlarmMail, TransferMassageCreator transferMassageCreator) {
    // Only the runtime class of e feeds into the message, so two exceptions of the same type give
    // the same text whatever their messages say.
    String message = transferMassageCreator.createExceptionMessage(this.TRANSFER_LEVEL, e.getClass());
    sendAlarmMail.sendMailAlarm(this.alarmIdentifier, message);
  }
}
