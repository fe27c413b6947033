/*
 * Passes each field of a given array, in array order, to a ConvertObjectHolder, which decides for
 * each field what to convert and where the result goes.
 */
package jp.co.calmebex.lib.danger.scenario.converter;

import java.lang.reflect.Field;

import jp.co.calmebex.lib.danger.scenario.fieldconverter.ConvertField;

/**
 * 変換対象を解析し、フィールドごとに変換するクラス
 */
public class PropertyAnalysis {
    /**
     * 変換対象のFieldクラスの配列
     */
    private final Field[] fields;
    /**
     * 変換後の型へFieldを変換するためのクラス
     */
    private final ConvertObjectHolder convertObjectHolder;

    /**
     * コンストラクタ
     *
     * @param fields 変換対象のフィールド
     * @param convertObjectHolder 変換後のオブジェクトを保持するクラス
     */
    public PropertyAnalysis(final Field[] fields, final ConvertObjectHolder convertObjectHolder) {
        this.fields = fields;
        this.convertObjectHolder = convertObjectHolder;
    }

    /**
     * フィールドを解析し、変換を行う
     */
    public void analysis() {
        for (Field field : fields) {
            // Fields are made accessible so the holder's converters can read or set private
            // fields; every field, static ones included, is passed on without filtering, and an
            // empty array produces no calls.
            field.setAccessible(true);
            final ConvertField convertField = new ConvertField(field);
            this.convertObjectHolder.convert(convertField);
        }
    }
}
