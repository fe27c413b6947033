/*
 * Sends an exception notice through the Hios mail channel at FATAL level. The Throwable and the
 * alarm identifier are fixed at construction. sendMail builds the text with TransferMassageCreator
 * from the level and the exception's class alone. It then delivers it through
 * SendAlarmMail.sendMailHios rather than the alarm channel.
 */
package jp.co.calmebex.lib.component.exceptiontransfer;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * Exceptionを送信するクラスです。
 */
public final class ExceptionHiosTransfer implements ExceptionTransfer {

  /** エラーに発生した {@link java.lang.Throwable} */
  private final Throwable e;

  /**
   * Identifier passed through unchanged to sendMailHios with every send.
   */
  private final AlarmIdentifier alarmIdentifier;


  //----------------------------------------------------------
  // 送信するレベルを設定
  //----------------------------------------------------------

  /**
   * Exceptionを送信するTransferLevel。
   */
  private final TransferLevel TRANSFER_LEVEL = TransferLevel.FATAL;

  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link ExceptionHiosTransfer} を生成します。
   *
   * @param e エラーに発生した {@link java.lang.Throwable}
   * @param alarmIdentifier アラーム識別区分
   */
  public ExceptionHiosTransfer(Throwable e, AlarmIdentifier alarmIdentifier) {
    this.e = e;
    this.alarmIdentifier = alarmIdentifier;
  }

  //----------------------------------------------------------
  // メールを送信する
  //----------------------------------------------------------

  /**
   * {@link SendAlarmMail} を使用してHiosメールを送信します。
   *
   * @param sendAlarmMail {@link SendAlarmMail}
   * @param transferMassageCreator {@link TransferMassageCreator}
   */
  public void sendMail(SendAlarmMail sendAlarmMail, TransferMassageCreator transferMassageCreator) {
    // The message depends only on FATAL and e's class. The exception's message text plays no part.
    String message = transferMassageCreator.createExceptionMessage(this.TRANSFER_LEVEL, e.getClass());
    sendAlarmMail.sendMailHios(this.alarmIdentifier, message);
  }
}
