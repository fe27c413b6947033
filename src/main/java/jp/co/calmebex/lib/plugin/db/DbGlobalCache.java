package jp.co.calmebex.lib.plugin.db;

/**
 * DBグローバルキャッシュクリア(必須)
 */
public interface DbGlobalCache {
  /**
   * プロジェクト固有のDBグローバルキャッシュ全件クリア
   */
  void clear();
}
