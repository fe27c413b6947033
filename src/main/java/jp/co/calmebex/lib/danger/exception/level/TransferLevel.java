/*
 * Defines the notification severities used when an exception is forwarded, each pairing a Japanese
 * description with a scenario string. getScenarioValue exposes that string through
 * EnumConvertForScenario by delegating to a private nested enum.
 */
package jp.co.calmebex.lib.danger.exception.level;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForScenario;
import jp.co.calmebex.lib.publication.enumeration.valuetype.ScenarioValue;

/**
 * 転送時のExceptionのレベルのクラス
 *
 *
 */
public enum TransferLevel implements EnumConvertForScenario {

    /** 致命的なエラーのときセットするレベル */
    FATAL("即時対応が必要な致命的なエラーとして通知", TransferLevelScenarioValue.FATAL),

    /** 翌営業日対応が必要なのエラーのときセットするレベル */
    ERROR("翌営業日対応が必要なエラーとして通知", TransferLevelScenarioValue.ERROR),

    /** 軽微なエラーのときセットするレベル */
    WARNING("通常は対応不要な警告として通知", TransferLevelScenarioValue.WARNING),

    /** 全て無視する時にセットするレベル */
    NONE("通知しない", TransferLevelScenarioValue.NONE);

    /** 通知のメッセージの詳細 */
    private final String message;
    /**
     * Constant from the nested enum whose literal supplies the scenario string, so renaming an
     * outer constant does not change the value it reports.
     */
    private final TransferLevelScenarioValue transferLevelScenarioValue;

    /**
     * 転送レベルの設定
     * @param message 通知のメッセージの詳細
     * @param scenarioValue シナリオ用の値
     */
    TransferLevel(String message, TransferLevelScenarioValue scenarioValue) {
        this.message = message;
        this.transferLevelScenarioValue = scenarioValue;
    }

    /**
     * Delegates to the nested enum, so FATAL yields "fatal" and WARNING yields "warn" rather than
     * the constant name in lower case.
     */
    @Override
    public String getScenarioValue() {
        return transferLevelScenarioValue.getNoRefactoringValue();
    }

    private enum TransferLevelScenarioValue implements ScenarioValue {
        FATAL("fatal"),
        ERROR("error"),
        WARNING("warn"),
        NONE("none");

        private final String noRefactoringValue;

        private TransferLevelScenarioValue(String noRefactoringValue) {
            this.noRefactoringValue = noRefactoringValue;
        }

        @Override
        public String getNoRefactoringValue() {
            return noRefactoringValue;
        }
    }
}
