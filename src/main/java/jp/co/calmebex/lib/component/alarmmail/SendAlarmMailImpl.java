/*
 * Sends an alarm mail by packing the alarm identifier, a destination ID, the subsystem ID and the
 * message into a scenario input and passing it to ExceptionMailTransferScenario. The two methods
 * differ only in the input type they build and in which configured destination ID they use. All
 * three IDs come from the service.alarm properties at injection time, so the methods rely on
 * Spring having filled these fields first.
 */
package jp.co.calmebex.lib.component.alarmmail;

import jp.co.calmebex.lib.component.alarmmail.scenario.ExceptionMailTransferScenario;
import jp.co.calmebex.lib.danger.alarmmail.scenario.ExceptionMailTransferInput;
import jp.co.calmebex.lib.danger.alarmmail.scenario.input.AlarmMailTransferInput;
import jp.co.calmebex.lib.danger.alarmmail.scenario.input.HiosMailTransferInput;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * アラームメール送信のインタフェース実装
 */
@Component
public final class SendAlarmMailImpl implements SendAlarmMail {

    /** アラームメール転送シナリオ */
    @Autowired
    ExceptionMailTransferScenario exceptionMailTransferScenario;

    /** Hiosで一意となるアラームメールのID */
    @Value("${service.alarm.hiosIdentifier}")
    private String hiosIdentifierString;

    /** アラーム担当者用のアラームメールのID */
    @Value("${service.alarm.alarmIdentifier}")
    private String alarmIdentifierString;

    /** サブシステムを一意とするID */
    @Value("${service.alarm.subSystemIdentifier}")
    private String subSystemIdentifierString;

    @Override
    public void sendMailHios(AlarmIdentifier alarmIdentifier, String message) {
        // The Hios ID is the destination here, and the output returned by the scenario is
        // discarded.
        ExceptionMailTransferInput hiosMailTransferInput = new HiosMailTransferInput(alarmIdentifier.getIdentifier(), hiosIdentifierString, subSystemIdentifierString, message);
        exceptionMailTransferScenario.send(hiosMailTransferInput);
    }

    @Override
    public void sendMailAlarm(AlarmIdentifier alarmIdentifier, String message) {
        // Same flow as sendMailHios, but it builds an AlarmMailTransferInput and uses the
        // alarm-staff ID in place of the Hios ID.
        ExceptionMailTransferInput alarmMailTransferInput = new AlarmMailTransferInput(alarmIdentifier.getIdentifier(), alarmIdentifierString, subSystemIdentifierString, message);
        exceptionMailTransferScenario.send(alarmMailTransferInput);
    }
}
