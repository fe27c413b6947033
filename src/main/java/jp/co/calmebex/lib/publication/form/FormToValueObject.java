package jp.co.calmebex.lib.publication.form;

/**
 * フォームクラスの属性をValueObjectへの変換を示すインターフェース。<br>
 * Formパッケージにあるフォームクラスが実装すべきものとなる。<br>
 * <p>＜使い方＞<br>
 * RequestMapingのアノテーションを付けたコントローラのメソッドの引数で、
 * @Validateが付いている場合、
 * Spring3のHandlerAdapterフレームワークで、
 * リクエストパラメータの値→フォームクラスへのデータバインド処理が行われる。
 * その後に、@Validateでアノテーションが付けられている部分で、
 * バリデーションチェックがかけられる。その後に、RequestMappingが付いているメソッド内へが処理が流れる。
 * その時に、フォームクラスはこのインターフェースを実装させることにより、
 * フォームクラスからServiceに移譲するドメインオブジェクトへの変換を行う事ができる。
 * </p>
 *
 * @param <T> ドメインオブジェクト
 */
public interface FormToValueObject<T> {
    /**
     * ドメインオブジェクト（ValueObject）の取得を行う。
     *
     * @return Form値からValueObjectへの変換を行い値を返却する。
     */
    T getValueObject();
}
