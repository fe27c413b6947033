package jp.co.calmebex.lib.plugin.validationverifier;

import jp.co.calmebex.lib.publication.exception.type.AlarmException;

import org.springframework.validation.Errors;

/**
 * ValidationからのエラーのAlarm判定(focus-app担当者にて作成する必須モジュール)
 */
public interface AlarmValidationVerifier {

  /**
   * バリデーションからのエラーを監視し、必要があるものをアラームとして通知する
   * @param errors Errors
   */
  void verify(Errors errors) throws AlarmException;
}
