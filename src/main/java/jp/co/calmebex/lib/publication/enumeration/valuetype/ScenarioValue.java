package jp.co.calmebex.lib.publication.enumeration.valuetype;

/**
 * 申込用シナリオから取得する値持ち(専用)
 */
public interface ScenarioValue extends NoRefactoringValue {

}
