package jp.co.calmebex.lib.plugin.exceptionhandler;

/**
 * 例外発生時の処理経過通知の転送(処理経過通知の転送のみ記述する)。
 */
public interface ExceptionTransferHandler {
  /**
   * 処理経過通知の転送を実行する。
   */
  void handle(Throwable t);
}
