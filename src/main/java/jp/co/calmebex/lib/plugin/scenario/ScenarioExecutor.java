package jp.co.calmebex.lib.plugin.scenario;

import jp.co.calmebex.lib.danger.scenario.call.ScenarioCall;
import jp.co.calmebex.lib.publication.scenario.authentication.AuthenticationScenario;
import jp.co.calmebex.lib.publication.scenario.rule.ExceptionRule;

/**
 * RPC処理、排他制御、認証処理、シナリオ例外処理の実装(必須)
 */
public interface ScenarioExecutor {

  /**
   * RPC処理、排他制御、認証処理、シナリオ例外処理を実行する
   * @param scenarioCall 呼び出すシナリオ
   * @param serviceInput パラメータオブジェクト
   * @param serviceOutputType リターンとするオブジェクトの型
   * @param authenticationScenario 認証に関するシナリオ
   * @param exceptionRule 例外処理に関する定数
   */
  <IN, OUT> OUT execute(ScenarioCall scenarioCall, IN serviceInput, Class<OUT> serviceOutputType, AuthenticationScenario authenticationScenario, ExceptionRule exceptionRule);
}
