package jp.co.calmebex.lib.publication.enumeration.valuetype;

/**
 * DBから取得する値型(専用)
 */
public interface DbValue extends NoRefactoringValue {

}
