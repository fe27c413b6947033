package jp.co.calmebex.lib.plugin.log;

/**
 * ロガー
 */
public interface LoggerWrapper {
  /**
   * 指定したロガー名のロガーにinfoレベルで出力する
   * @param loggerName ロガー名
   * @param message 出力内容
   */
  void info(String loggerName, String message);
}
