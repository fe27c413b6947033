package jp.co.calmebex.lib.component.charactercode.datasource;

import org.apache.ibatis.annotations.Param;

/**
 * 文字コードの動作確認用リポジトリクラスです.
 */
public interface CharacterCodeTestQueryMapper {

    /**
     * idに一致する文字列を検索します.
     *
     * @param id id
     * @return idに一致した文字列
     */
    String findCharacterCodeTest(@Param("id") int id);

    /**
     * idと文字列を登録します.
     *
     * @param id id
     * @param str 文字列
     */
    void insertCharacterCodeTest(@Param("id") int id, @Param("testChar") String str);

}
