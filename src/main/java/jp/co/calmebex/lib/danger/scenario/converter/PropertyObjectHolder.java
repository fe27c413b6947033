/*
 * Fills an output object that already exists from BobioInputData, one field at a time:
 * PropertyAnalysis calls convert for each declared field, FieldConverterFactory picks a converter
 * for it, and the converted value is written into the field by reflection. getObject returns the
 * same instance that was passed to the constructor.
 */
package jp.co.calmebex.lib.danger.scenario.converter;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.fieldconverter.ConvertField;
import jp.co.calmebex.lib.danger.scenario.fieldconverter.FieldConverterFactory;
import jp.co.calmebex.lib.danger.scenario.fieldconverter.PropertyConverter;

/**
 * ConvertObjectHolderの実装(任意オブジェクトに変換)
 *
 * @param <OUT> 変換後のインスタンス
 */
public class PropertyObjectHolder<OUT> implements ConvertObjectHolder {
    /**
     * 変換後のオブジェクト
     */
    private final OUT outputObject;
    /**
     * 変換元のオブジェクト
     */
    private final BobioInputData bobioInputData;

    /**
     * コンストラクタ
     *
     * @param outputObject 変換後のオブジェクト
     * @param bobioInputData Bobioのインプットパラメータ
     */
    public PropertyObjectHolder(
            final OUT outputObject,
            final BobioInputData bobioInputData) {
        this.outputObject = outputObject;
        this.bobioInputData = bobioInputData;
    }

    /**
     * 変換後のオブジェクトを取得する
     *
     * @return 変換後のObject(XXXXActionOutParameter)
     */
    @Override
    public OUT getObject() {
        return this.outputObject;
    }

    @Override
    public void convert(final ConvertField convertField) {
        PropertyConverter<OUT> propertyConverter = FieldConverterFactory.createPropertyConverter(this.bobioInputData, convertField);
        if (propertyConverter == null) {
            // Without a converter the field keeps whatever value the output object's constructor
            // gave it.
            return;
        }
        // The value is written straight into outputObject, so the change is visible through any
        // other reference to that instance.
        convertField.set(this.outputObject, propertyConverter.convert());
    }
}
