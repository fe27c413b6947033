package jp.co.calmebex.lib.plugin.event;

/**
 * リクエストイベントプロセス(初期化のみ必須) ※オプション
 */
public interface RequestEventProcess {
  /**
   * プロセス値(ドキュメントに影響が出る場合は変更しないこと)の取得
   * 例) 126, 125
   * @return プロセス値
   */
  String getValue();

  /**
   * プロセス値の設定
   */
  void initialize(String processValue);
}
