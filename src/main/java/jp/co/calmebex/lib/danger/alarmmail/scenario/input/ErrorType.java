/*
 * Maps the two error types to scenario strings the same way AlarmLevel does. IMMEDIATELY yields
 * "0" and NEXT_DAY yields "1" through the private nested enum, while the Japanese label serves
 * getLabel and toString.
 */
package jp.co.calmebex.lib.danger.alarmmail.scenario.input;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForScenario;
import jp.co.calmebex.lib.publication.enumeration.valuetype.ScenarioValue;

/**
 * DECODE値の変換enum(即時/翌日)
 */
enum ErrorType implements EnumConvertForScenario {
    /**
     * 即時
     */
    IMMEDIATELY("即時", ErrorTypeScenarioValue.IMMEDIATELY),
    /**
     * 翌日
     */
    NEXT_DAY("翌日", ErrorTypeScenarioValue.NEXT_DAY);

    private final String label;
    private final ErrorTypeScenarioValue errorTypeScenarioValue;

    ErrorType(final String label, final ErrorTypeScenarioValue errorTypeScenarioValue) {
        this.label = label;
        this.errorTypeScenarioValue = errorTypeScenarioValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScenarioValue() {
        // The nested constant holds the only copy of the raw string, so changing it changes the
        // err_kubun value published by both mail inputs.
        return errorTypeScenarioValue.getNoRefactoringValue();
    }

    public String getLabel() {
        return label;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Example: NEXT_DAY prints as ErrorType(翌日, NEXT_DAY), since the nested enum falls back to
        // its constant name.
        return "ErrorType(" + getLabel() + ", " + errorTypeScenarioValue + ")";
    }

    private enum ErrorTypeScenarioValue implements ScenarioValue{
        IMMEDIATELY("0"),
        NEXT_DAY("1");

        private final String noRefactoringValue;

        ErrorTypeScenarioValue(final String noRefactoringValue) {
            this.noRefactoringValue = noRefactoringValue;
        }

        @Override
        public String getNoRefactoringValue() {
            return noRefactoringValue;
        }
    }
}
