package jp.co.calmebex.lib.publication.enumeration.valuetype;

/**
 * APIへ渡すための値型(専用)
 */
public interface ApiValue extends NoRefactoringValue {

}
