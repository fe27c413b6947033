package jp.co.calmebex.lib.plugin.exceptionhandler;

/**
 * 例外発生時のログ出力(ログ出力以外の処理は記述しない。)
 */
public interface ExceptionLogHandler {
  /**
   * エラー発生時にロガー出力
   */
  void handle(Throwable t);
}
