/*
 * Turns an object's fields into BobioOutputData by pairing a new BobioObjectHolder with
 * PropertyAnalysis over the object's declared fields, so each call to convert builds a separate
 * output.
 */
package jp.co.calmebex.lib.danger.scenario.converter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;

/**
 * INの情報をbobioに変換するクラス
 *
 * @param <IN> 変換前のオブジェクト(XXXXActionInParameter)
 */
public class Property2BobioConverter<IN> {
    /**
     * 変換前のオブジェクト
     */
    private final IN convertObject;

    /**
     * コンストラクタ
     *
     * @param convertObject 変換前のオブジェクト
     */
    public Property2BobioConverter(final IN convertObject) {
        this.convertObject = convertObject;
    }

    /**
     * データを変換する<br>
     *
     * @return 変換後のオブジェクト
     */
    public BobioOutputData convert() {
        final BobioObjectHolder bobioObjectHolder = new BobioObjectHolder<>(this.convertObject);
        // getClass uses the runtime type, so only the fields declared on that exact class are
        // read; a null convertObject throws NullPointerException here.
        final PropertyAnalysis propertyAnalysis = new PropertyAnalysis(convertObject.getClass().getDeclaredFields(), bobioObjectHolder);
        propertyAnalysis.analysis();
        return bobioObjectHolder.getObject();
    }
}
