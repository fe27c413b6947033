/*
 * Same shape as AlarmMailTransferInput but for the alarm-plus-HIOS notice. The level is fixed at
 * AlarmLevel.HIOS and the error type at ErrorType.IMMEDIATELY; only the identifiers, subsystem and
 * error text come from the caller.
 */
package jp.co.calmebex.lib.danger.alarmmail.scenario.input;

import java.beans.ConstructorProperties;

import jp.co.calmebex.lib.danger.alarmmail.scenario.ExceptionMailTransferInput;
import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;

/**
 * HIOS送信用のScenario
 */
public class HiosMailTransferInput implements ExceptionMailTransferInput {

    /**
     * The listed names must stay in constructor parameter order, or bean tools would bind values
     * to the wrong fields.
     */
    @ConstructorProperties({"alarmIdentifier", "hiosIdentifier", "errorSubSystem", "errorInfo"})
    public HiosMailTransferInput(String alarmIdentifier, String hiosIdentifier, String errorSubSystem, String errorInfo) {
        this.alarmIdentifier = alarmIdentifier;
        this.hiosIdentifier = hiosIdentifier;
        this.errorSubSystem = errorSubSystem;
        this.errorInfo = errorInfo;
    }

    @Mapping("alarm_level")
    private final AlarmLevel alarmLevel = AlarmLevel.HIOS;
    @Mapping("alarm_msgid")
    private String alarmIdentifier;
    @Mapping("hios_msgid")
    private String hiosIdentifier;
    @Mapping("err_subsystem")
    private String errorSubSystem;
    @Mapping("err_kubun")
    private final ErrorType errorType = ErrorType.IMMEDIATELY;
    @Mapping("err_info")
    private String errorInfo;
}
