/*
 * Maps each table event kind to a display label and a database string. The database string sits in
 * a private nested enum, and getDbValue returns that string literal rather than the constant's
 * name, so renaming a public constant leaves the stored values unchanged. The label and the
 * DbValue are fixed per constant through the constructor.
 */
package jp.co.calmebex.lib.publication.datasource;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForDb;
import jp.co.calmebex.lib.publication.enumeration.valuetype.DbValue;

/**
 * テーブルイベント種別(focus-app担当者にて作成する必須Enum)
 */
public enum EventType implements EnumConvertForDb {
  // @formatter:off
  INSERT("登録", EventTypeDbValue.INSERT),
  UPDATE("更新", EventTypeDbValue.UPDATE),
  DELETE("削除", EventTypeDbValue.DELETE),
  ;
  // @formatter:on

  private enum EventTypeDbValue implements DbValue {
    // @formatter:off
    INSERT("insert"),
    /**
     * These strings must match what the database stores, because getDbValue returns them verbatim;
     * for example, UPDATE yields "update".
     */
    UPDATE("update"),
    DELETE("delete"),
    ;
    // @formatter:on

    /**
     * リファクタリングを行ってはいけない値を保持するためフィールド
     */
    private final String noRefactoringValue;

    /**
     * コンストラクタ
     *
     * @param noRefactoringValue 状態定数値
     */
    EventTypeDbValue(String noRefactoringValue) {
      this.noRefactoringValue = noRefactoringValue;
    }

    /**
     * リファクタリングを行ってはいけない値を取得する
     *
     * @return リファクタリングを行ってはいけない値
     */
    @Override
    public String getNoRefactoringValue() {
      return noRefactoringValue;
    }
  }

  /**
   * コンソール表示向けの意味
   */
  private final String label;
  /**
   * DBからの取得値を変換するための値
   */
  private final DbValue dbValue;

  /**
   * コンストラクタ
   *
   * @param label     コンソール等表示向けの名前
   * @param dbValue   DBの意味
   */
  EventType(String label, DbValue dbValue) {
    this.label = label;
    this.dbValue = dbValue;
  }

  public String getLabel() {
    return label;
  }

  /**
   * DBからの取得値
   */
  @Override
  public String getDbValue() {
    // Delegates through the DbValue interface to the nested constant; for DELETE this returns
    // "delete".
    return dbValue.getNoRefactoringValue();
  }
}
