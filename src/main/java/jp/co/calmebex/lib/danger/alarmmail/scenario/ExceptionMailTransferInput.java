package jp.co.calmebex.lib.danger.alarmmail.scenario;

/**
 * 例外メール転送シナリオ 入力データ
 */
public interface ExceptionMailTransferInput {
}
