/*
 * Converts the fields of any object into one BobioOutputData: PropertyAnalysis calls convert once
 * per field, and each call asks FieldConverterFactory for a converter bound to the source object
 * and merges that converter's output. The result stays empty until fields are converted, and
 * getObject returns it.
 */
package jp.co.calmebex.lib.danger.scenario.converter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.fieldconverter.BobioConverter;
import jp.co.calmebex.lib.danger.scenario.fieldconverter.ConvertField;
import jp.co.calmebex.lib.danger.scenario.fieldconverter.FieldConverterFactory;

/**
 * ConvertObjectHolderの実装(bobioに変換)
 *
 * @param <IN> 変換前のオブジェクト
 */
public class BobioObjectHolder<IN> implements ConvertObjectHolder<BobioOutputData> {
    /**
     * 変換後のオブジェクト
     */
    private final BobioOutputData bobioOutputData;
    /**
     * 変換前のオブジェクト
     */
    private final IN convertObject;

    /**
     * コンストラクタ
     *
     * @param convertObject 変換前のインスタンス
     */
    public BobioObjectHolder(final IN convertObject) {
        this.convertObject = convertObject;
        // Each holder gets a new, empty output, so one holder serves one conversion.
        this.bobioOutputData = new BobioOutputData();
    }

    /**
     * 変換後のオブジェクトを取得する
     *
     * @return 変換後のObject
     */
    @Override
    public BobioOutputData getObject() {
        return bobioOutputData;
    }

    /**
     * ConvertFieldに応じた変換を行い、変換後のオブジェクトにputする
     *
     * @param convertField 変換対象のオブジェクト
     */
    @Override
    public void convert(final ConvertField convertField) {
        final BobioConverter bobioConverter = FieldConverterFactory.createBobioConverter(this.convertObject, convertField);
        // A null converter means the field has no conversion and adds nothing to the output.
        if (bobioConverter == null) {
            return;
        }
        this.bobioOutputData.putAll(bobioConverter.convert());
    }
}
