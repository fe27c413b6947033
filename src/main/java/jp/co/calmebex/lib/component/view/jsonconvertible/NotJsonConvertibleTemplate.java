/*
 * Handles a JSON conversion failure in a fixed order: log it, send an alarm mail, then return the
 * map that the fixed-data component builds for the response.
 */
package jp.co.calmebex.lib.component.view.jsonconvertible;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class NotJsonConvertibleTemplate {

    @Autowired
    private NotJsonConvertibleFixationData notJsonConvertibleFixationData;
    @Autowired
    private NotJsonConvertibleTransfer notJsonConvertibleTransfer;
    @Autowired
    private NotJsonConvertibleLog notJsonConvertibleLog;

    /**
     * Logging and mail transfer both swallow their own errors, so the map is still built when
     * either of them fails.
     */
    public Map build(NotJsonConvertibleException e) {
        notJsonConvertibleLog.log(e);
        notJsonConvertibleTransfer.sendMailAlarm(e);
        return notJsonConvertibleFixationData.build(e);
    }
}
