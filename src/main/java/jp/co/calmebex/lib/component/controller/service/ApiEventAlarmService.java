/*
 * Sends an alarm mail for usage events whose API does not exist and reports whether a mail was
 * sent. The message is built on each call by a TransferMassageCreator, from the injected request
 * event objects, at ERROR level. It is mailed under DefaultAlarmIdentifier.DEFAULT.
 */
package jp.co.calmebex.lib.component.controller.service;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.apievent.domain.event.ApiEvent;
import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * API利用イベントのアラートを発報するサービス。
 */
@Service
public final class ApiEventAlarmService {

    @Autowired
    private SendAlarmMail sendAlarmMail;

    @Autowired
    private RequestEvent requestEvent;

    @Autowired
    private RequestEventProcess requestEventProcess;

    /**
     * API利用イベント用アラートを発報する。
     *
     * @param apiEvent 登録するAPI利用イベント
     * @return true: アラート発報あり、false: アラート発報無し
     */
    public boolean sendAlarm(ApiEvent apiEvent) {
        // 存在する場合は、アラートを出さない
        if (apiEvent.isApiExists()) {
            // For an existing API no message is built and no mail is sent.
            return false;
        }

        // アラート送信
        TransferMassageCreator transferMassageCreator
            = new TransferMassageCreator(requestEvent, requestEventProcess);
        // The same getMaxByteValue() that UseApiEventRepositoryDb stores for an API that does not
        // exist is placed into the warning text.
        String message = transferMassageCreator.createApiEventWarningMessage(TransferLevel.ERROR, apiEvent.getMaxByteValue());
        sendAlarmMail.sendMailAlarm(DefaultAlarmIdentifier.DEFAULT, message);

        // Returned only after sendMailAlarm has been called without throwing.
        return true;
    }
}
