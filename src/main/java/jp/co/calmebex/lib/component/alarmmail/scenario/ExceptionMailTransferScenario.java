/*
 * Runs the alarm-mail scenario named by SCENARIO_NAME through the injected ScenarioExecutor. The
 * caller's input is passed unchanged, and the output comes back typed as
 * ExceptionMailTransferOutput.
 */
package jp.co.calmebex.lib.component.alarmmail.scenario;

import jp.co.calmebex.lib.danger.alarmmail.scenario.ExceptionMailTransferInput;
import jp.co.calmebex.lib.danger.alarmmail.scenario.ExceptionMailTransferOutput;
import jp.co.calmebex.lib.plugin.scenario.ScenarioExecutor;
import jp.co.calmebex.lib.publication.scenario.authentication.NoAuthentication;
import jp.co.calmebex.lib.publication.scenario.call.ASPFunctionCall;
import jp.co.calmebex.lib.publication.scenario.rule.NothingExceptionRule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 例外発生時のアラームメール送信シナリオです。
 */
@Component
public final class ExceptionMailTransferScenario {

    /** シナリオ名 */
    private static final String SCENARIO_NAME = "_M_Alarm_send";

    /** シナリオエグゼキュータ */
    @Autowired
    ScenarioExecutor scenarioExecutor;

    /**
     * 例外発生時のアラームメールの送信を行います。
     * @param exceptionMailTransferInput 送信に必要な入力パラメータ
     * @return シナリオ出力
     */
    public ExceptionMailTransferOutput send(ExceptionMailTransferInput exceptionMailTransferInput){
        // A new function call, a NoAuthentication and a NothingExceptionRule are created on each
        // send, and the executor's result is returned as it is.
        return scenarioExecutor.execute(new ASPFunctionCall(SCENARIO_NAME), exceptionMailTransferInput, ExceptionMailTransferOutput.class, new NoAuthentication(), new NothingExceptionRule());
    }
}
