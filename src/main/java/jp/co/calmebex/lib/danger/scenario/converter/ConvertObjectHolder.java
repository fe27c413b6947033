package jp.co.calmebex.lib.danger.scenario.converter;

import jp.co.calmebex.lib.danger.scenario.fieldconverter.ConvertField;

/**
 * 変換後のオブジェクトを処理するインターフェイス
 *
 * @param <OUT> 変換後のオブジェクト
 */
public interface ConvertObjectHolder<OUT> {
    /**
     * mapキーが空の場合の指定値
     */
    String MAPPING_KEY_NOTHING_VALUE = null;

    /**
     * 変換後のオブジェクトを取得する
     *
     * @return 変換後のObject
     */
    OUT getObject();

    /**
     * ConvertFieldに応じた変換を行い、変換後のオブジェクトにputする
     *
     * @param convertField 変換対象のオブジェクト
     */
    void convert(final ConvertField convertField);
}
