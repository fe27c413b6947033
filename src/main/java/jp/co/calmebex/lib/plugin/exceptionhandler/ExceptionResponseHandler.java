package jp.co.calmebex.lib.plugin.exceptionhandler;

import java.util.Map;

/**
 * 例外発生時のAPIレスポンス作成
 */
public interface ExceptionResponseHandler {

  /**
   * APIレスポンス値をMapとして作成し、そのMapを返す。
   * 
   * @param throwable スロー
   * @return APIのレスポンスをMapで作成する
   */
  Map handle(Throwable throwable);
}
