/*
 * Maps the two alarm levels to the scenario strings sent out. Each constant pairs a Japanese label
 * with a constant of a private nested enum, and getScenarioValue delegates to that nested
 * constant, so ALARM yields "2" and HIOS yields "3". The label is used only by getLabel and
 * toString.
 */
package jp.co.calmebex.lib.danger.alarmmail.scenario.input;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForScenario;
import jp.co.calmebex.lib.publication.enumeration.valuetype.ScenarioValue;

/**
 * DECODE値の変換enum(アラーム通知/HIOS通知)
 */
enum AlarmLevel implements EnumConvertForScenario {

    /**
     * アラーム通知
     */
    ALARM("アラーム通知", AlarmLevelScenarioValue.ALARM),
    /**
     * アラーム通知+HIOS通知
     */
    HIOS("アラーム通知+HIOS通知", AlarmLevelScenarioValue.HIOS);

    private final String label;
    /**
     * The nested enum type is private, so outside code can read the raw scenario string only
     * through getScenarioValue.
     */
    private final AlarmLevelScenarioValue alarmLevelScenarioValue;

    AlarmLevel(String label, AlarmLevelScenarioValue alarmLevelScenarioValue) {
        this.label = label;
        this.alarmLevelScenarioValue = alarmLevelScenarioValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScenarioValue() {
        return alarmLevelScenarioValue.getNoRefactoringValue();
    }

    public String getLabel() {
        return label;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Example: HIOS prints as AlarmLevel(アラーム通知+HIOS通知, HIOS), because the nested enum does
        // not override toString and so prints its constant name.
        return "AlarmLevel(" + getLabel() + ", " + alarmLevelScenarioValue + ")";
    }

    private enum AlarmLevelScenarioValue implements ScenarioValue {
        ALARM("2"),
        HIOS("3");

        private final String noRefactoringValue;

        AlarmLevelScenarioValue(String noRefactoringValue) {
            this.noRefactoringValue = noRefactoringValue;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getNoRefactoringValue() {
            return noRefactoringValue;
        }
    }

}
