/*
 * Sends an error-level warning mail for an ApiEvent whose API does not exist and reports whether a
 * mail was sent.
 */
package jp.co.calmebex.lib.component.processevent.service;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.danger.processevent.domain.event.ApiEvent;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public final class ApiEventAlarmService {
    
    @Autowired
    private SendAlarmMail sendAlarmMail;
    
    @Autowired
    private RequestEvent requestEvent;
    
    @Autowired
    private RequestEventProcess requestEventProcess;
    
    public boolean sendAlarm(final ApiEvent apiEvent) {
        
        // Registered APIs never raise an alarm; false tells ApiEventService that nothing was sent.
        if(apiEvent.isApiExists()) {
            return false;
        }
        
        // A new message creator is built on each call from the injected request event and request
        // event process; the warning text carries the event's max-byte value, the same value
        // stored as apiName.
        final TransferMassageCreator transferMassageCreator = new TransferMassageCreator(this.requestEvent, this.requestEventProcess);
        final String message = transferMassageCreator.createApiEventWarningMessage(TransferLevel.ERROR, apiEvent.getMaxByteValue());
        
        this.sendAlarmMail.sendMailAlarm(DefaultAlarmIdentifier.DEFAULT, message);
        
        return true;
    }

}
