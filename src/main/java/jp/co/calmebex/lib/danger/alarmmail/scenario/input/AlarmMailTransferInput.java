/*
 * Holds the fields of an alarm-only notice. The caller supplies the two message identifiers, the
 * subsystem and the error text, while the level is fixed at AlarmLevel.ALARM and the error type at
 * ErrorType.NEXT_DAY. Each field carries the @Mapping key it is published under.
 */
package jp.co.calmebex.lib.danger.alarmmail.scenario.input;

import java.beans.ConstructorProperties;

import jp.co.calmebex.lib.danger.alarmmail.scenario.ExceptionMailTransferInput;
import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;

/**
 * Alarm送信用のScenario
 */
public class AlarmMailTransferInput implements ExceptionMailTransferInput {

    /**
     * Names the constructor parameters, in parameter order, so bean-aware code can match them to
     * the listed properties.
     */
    @ConstructorProperties({"alarmIdentifier", "hiosIdentifier", "errorSubSystem", "errorInfo"})
    public AlarmMailTransferInput(final String alarmIdentifier, final String hiosIdentifier, final String errorSubSystem, final String errorInfo) {
        this.alarmIdentifier = alarmIdentifier;
        this.hiosIdentifier = hiosIdentifier;
        this.errorSubSystem = errorSubSystem;
        this.errorInfo = errorInfo;
    }

    @Mapping("alarm_level")
    private final AlarmLevel alarmLevel = AlarmLevel.ALARM;
    @Mapping("alarm_msgid")
    private String alarmIdentifier;
    @Mapping("hios_msgid")
    private String hiosIdentifier;
    @Mapping("err_subsystem")
    private String errorSubSystem;
    @Mapping("err_kubun")
    private final ErrorType errorType = ErrorType.NEXT_DAY;
    @Mapping("err_info")
    private String errorInfo;
}
