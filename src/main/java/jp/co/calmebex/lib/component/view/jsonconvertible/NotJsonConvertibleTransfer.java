/*
 * Sends an alarm mail for a JSON conversion failure, with an ERROR-level message built from the
 * request event and its process. It ignores any failure, so the caller is never interrupted by the
 * mail step.
 */
package jp.co.calmebex.lib.component.view.jsonconvertible;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
final class NotJsonConvertibleTransfer {

    @Autowired
    private SendAlarmMail sendAlarmMail;
    @Autowired
    private RequestEvent requestEvent;
    @Autowired
    private RequestEventProcess requestEventProcess;

    public void sendMailAlarm(NotJsonConvertibleException e) {
        try {
            TransferMassageCreator transferMassageCreator = new TransferMassageCreator(requestEvent,
                    requestEventProcess);
            // Only the exception's class goes into the message, not its message text or its cause.
            String message = transferMassageCreator.createExceptionMessage(TransferLevel.ERROR, e.getClass());
            // The mail is sent under the default alarm identifier.
            sendAlarmMail.sendMailAlarm(DefaultAlarmIdentifier.DEFAULT, message);
        } catch (Throwable ignore) {
            // 本例外ゲートウェイ内では例外を無視してください
        }

    }
}
