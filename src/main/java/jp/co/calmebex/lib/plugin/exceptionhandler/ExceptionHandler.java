package jp.co.calmebex.lib.plugin.exceptionhandler;

import java.util.Map;

/**
 * 例外発生時の共通処理 ※オプション
 */
public interface ExceptionHandler {
  /**
   * エラーのログ出力、処理経過通知の転送、ApiResponseの作成を実行する
   */
  Map handleAndResponse(Throwable t);
}
