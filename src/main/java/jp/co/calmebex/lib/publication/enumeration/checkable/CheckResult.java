/*
 * Holds the two-valued outcome of a single-field check. Each constant carries a console message
 * and a fixed API string, and that string is kept in a private nested enum. isOk and isNg compare
 * the value against the constants by identity, so exactly one of them is true for each value.
 * getApiValue returns the nested enum's stored string rather than the constant's name.
 */
package jp.co.calmebex.lib.publication.enumeration.checkable;

import jp.co.calmebex.lib.publication.enumeration.valuetype.ApiValue;

/**
 * 単項目チェックの結果(planner担当にて作成する必須Enum)
 */
public enum CheckResult implements Checkable {

  // @formatter:off
  OK("正常", CheckResultApiValue.OK),
  NG("異常", CheckResultApiValue.NG),
  ;
  // @formatter:on

  private enum CheckResultApiValue implements ApiValue {
    // @formatter:off
    OK("ok"),
    /**
     * These API strings are passed between services, and getApiValue returns them unchanged, so NG
     * yields "ng".
     */
    NG("ng"),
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
    private CheckResultApiValue(String noRefactoringValue) {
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
   * コンソール等意味
   */
  private final String message;
  /**
   * APIへ渡す値
   */
  private final CheckResultApiValue checkResultApiValue;

  /**
   * コンストラクタ
   *
   * @param message コンソール等意味
   * @param checkResultApiValue APIへ渡す値
   */
  CheckResult(String message, CheckResultApiValue checkResultApiValue) {
    this.message = message;
    this.checkResultApiValue = checkResultApiValue;
  }

  @Override
  public boolean isOk() {
    // For an enum, equals is identity, so OK.isOk() is true and NG.isOk() is false.
    return equals(OK);
  }

  @Override
  public boolean isNg() {
    return equals(NG);
  }

  /**
   * APIへ渡すための値(サービス間連携固定値)
   */
  @Override
  public String getApiValue() {
    return checkResultApiValue.getNoRefactoringValue();
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // The nested enum does not override toString, so this prints the constant's name rather than
    // its API string; for example, OK gives "CheckResult(正常, OK)".
    return getClass().getSimpleName() + "(" + message + ", " + checkResultApiValue + ")";
  }
}
