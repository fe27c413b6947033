package jp.co.calmebex.lib.publication.exception.errorlist;

import java.util.List;

/**
 * エラーリストを持つレイヤインターフェース(planner担当のモジュール)
 */
public interface HasErrorList {
  /**
   * 内包しているエラーリストを取得する
   *
   * @return エラーリスト
   */
  List<?> getErrorList();
}
