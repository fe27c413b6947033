package jp.co.calmebex.lib.danger.transfer;

/**
 * 例外メール転送の入力パラメータ型を表すインターフェース。<br/>
 */
public interface ExceptionMailTransferInput {
}
