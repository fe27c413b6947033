/*
 * Mails the details of an exception as an alarm. ExceptionTransferFactory picks an
 * ExceptionTransfer for the exception, and a TransferMassageCreator is built over the injected
 * request event and process. The transfer then sends through the injected SendAlarmMail. handle
 * swallows every Throwable from this path, while sendMail propagates failures and returns the
 * transfer it chose.
 */
package jp.co.calmebex.lib.component.exceptionhandler;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionTransfer;
import jp.co.calmebex.lib.component.exceptiontransfer.ExceptionTransferFactory;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;
import jp.co.calmebex.lib.plugin.exceptionhandler.ExceptionTransferHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 例外転送をするHandlerクラス<br>
 * Springを起動させて利用すること
 */
@Component
public final class ExceptionTransferHandlerImpl implements ExceptionTransferHandler {

    /** アラームメール送信 */
    @Autowired
    private SendAlarmMail sendAlarmMail;

    /** リクエストイベント */
    @Autowired
    private RequestEvent requestEvent;

    /** リクエストイベントプロセス */
    @Autowired
    private RequestEventProcess requestEventProcess;

    @Override
    public void handle(Throwable e) {

        try {
            // A failure while sending mail is caught and dropped, so it never replaces the
            // exception already being handled.
            this.sendMail(e);
        } catch (Throwable ignore) {
            //最上位例外ハンドリングのため握りつぶしでOK
        }
    }

    /**
     * Exception情報をメール送信します。
     *
     * @param e 例外
     * @return transfer メール転送時のインターフェース
     */
    ExceptionTransfer sendMail(Throwable e) {
        ExceptionTransferFactory exceptionTransferFactory = ExceptionTransferFactory.getInstance();
        ExceptionTransfer transfer = exceptionTransferFactory.createExceptionTransfer(e);
        // A new creator is made on each call, reading the shared request event objects when a
        // message is built.
        TransferMassageCreator transferMassageCreator = new TransferMassageCreator(requestEvent, requestEventProcess);
        // The chosen transfer decides the message and the mail call, using both the sender and the
        // creator.
        transfer.sendMail(sendAlarmMail, transferMassageCreator);
        return transfer;
    }

}
