/*
 * Builds an instance of a class chosen by the caller from BobioInputData by reflection: convert
 * creates the object through its public no-argument constructor, then convertObject lets
 * PropertyAnalysis walk the class's declared fields while PropertyObjectHolder fills each one in
 * place. Every reflection failure is rethrown as ScenarioSystemException, with a message for the
 * missing-constructor and instantiation cases.
 */
package jp.co.calmebex.lib.danger.scenario.converter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;

/**
 * bobioのインプットデータを任意のクラスに変換を行うクラス
 *
 * @param <OUT> 変換後のオブジェクト(XXXXActionOutParameter)
 */
public class Bobio2PropertyConverter<OUT> {
    /**
     * 変換後のクラス情報
     */
    private final Class<OUT> outputFactory;

    /**
     * コンストラクタ
     *
     * @param outputFactory 変換後のクラス情報
     */
    public Bobio2PropertyConverter(final Class<OUT> outputFactory) {
        this.outputFactory = outputFactory;
    }

    /**
     * bobio のインプットデータを任意のクラスに変換
     *
     * 1. まずはOUTに対応したインスタンスを生成
     * 2. OUTのフィールドに対して、変換の処理を行う
     * @param bobioInputData bobioのインプットデータ
     * @return 変換データのインスタンス
     */
    public OUT convert(final BobioInputData bobioInputData) {

        //リフレクションを使う
        try {
            // getConstructor finds only a public no-argument constructor, so a class that has only
            // a private one or only constructors with parameters leads to NoSuchMethodException.
            final Constructor<OUT> constructor = this.outputFactory.getConstructor();
            // An abstract target class fails here with InstantiationException, and an exception
            // thrown inside the constructor arrives wrapped in InvocationTargetException.
            final OUT result = constructor.newInstance();

            return convertObject(bobioInputData, result);
        } catch (NoSuchMethodException ex) {
            // デフォルトコンストラクタが見つからない場合
            throw new ScenarioSystemException("アウトプットパラメータのマッピングを行うクラスにデフォルトコンストラクタが見つかりません。" +
                    "必ずデフォルトコンストラクタを作成したクラスをマッピングしてください。", ex);
        } catch (InstantiationException ex) {
            // インスタンス作成に失敗した場合
            throw new ScenarioSystemException("アウトプットパラメータのオブジェクト生成に失敗しました。アウトプットパラメータのクラスを確認して下さい。", ex);
        } catch (SecurityException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ex) {
            throw new ScenarioSystemException(ex);
        }
    }

    /**
     * 任意オブジェクト作成(リフレクションを使う)
     * @param bobioInputData bobioのインプットデータのインスタンス
     * @param result 変換した結果のインスタンス
     * @return OUTオブジェクト
     */
    private OUT convertObject(final BobioInputData bobioInputData, final OUT result) {
        final PropertyObjectHolder<OUT> propertyObjectHolder = new PropertyObjectHolder<>(result, bobioInputData);
        // getDeclaredFields covers only the fields declared on outputFactory itself, so fields
        // inherited from a superclass are not filled.
        final PropertyAnalysis propertyAnalysis = new PropertyAnalysis(this.outputFactory.getDeclaredFields(), propertyObjectHolder);
        propertyAnalysis.analysis();

        // The holder returns the same instance that convert created, now with its fields set.
        return propertyObjectHolder.getObject();
    }
}
