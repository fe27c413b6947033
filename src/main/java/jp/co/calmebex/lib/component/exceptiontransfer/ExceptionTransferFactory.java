/*
 * Picks the ExceptionTransfer that decides how a Throwable is reported by mail. An InformException
 * chooses its own transfer, so the exception type itself controls the channel, or whether anything
 * is sent at all. Any other Throwable falls back to an alarm transfer with the default identifier.
 * The factory is reached only through getInstance, which creates it on first use.
 */
package jp.co.calmebex.lib.component.exceptiontransfer;

import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.exception.InformException;

/**
 * {@link ExceptionTransfer} を生成するクラスです。<br>
 * シングルトンで実装されています。
 */
public final class ExceptionTransferFactory {

  /** {@link ExceptionTransferFactory} の実体 */
  private static ExceptionTransferFactory exceptionTransferFactory;

  //----------------------------------------------------------
  // コンストラクタ
  //----------------------------------------------------------

  /**
   * {@link ExceptionTransferFactory} を生成します。
   */
  private ExceptionTransferFactory() {}

  //----------------------------------------------------------
  // 生成メソッド
  //----------------------------------------------------------

  /**
   * 唯一の {@link ExceptionTransferFactory} を返します。
   *
   * @return 唯一のExceptionTransferFactory
   */
  public static ExceptionTransferFactory getInstance() {
    // The instance is created on the first call. Later calls return that same object.
    if (exceptionTransferFactory == null) {
      exceptionTransferFactory = new ExceptionTransferFactory();
    }
    return exceptionTransferFactory;
  }

  //----------------------------------------------------------
  // ExceptionTransferを生成する
  //----------------------------------------------------------

  /**
   * {@link ExceptionTransfer} を作成します。
   *
   * @param e Exception
   * @return {@link ExceptionTransfer} e パラメーターの型による ExceptionTransferのサブクラス
   */
  public ExceptionTransfer createExceptionTransfer(Throwable e) {
    ExceptionTransfer exceptionTransfer;
    // Control passes to the exception so it can return, for example, a Hios, alarm or no-op
    // transfer.
    if (e instanceof InformException) {
      exceptionTransfer = ((InformException) e).createExceptionTransfer();
    } else {
      // Any Throwable that is not an InformException, including a null argument, ends up here. It
      // is reported at ERROR level with DefaultAlarmIdentifier.DEFAULT.
      exceptionTransfer = new ExceptionAlarmTransfer(e, DefaultAlarmIdentifier.DEFAULT);
    }
    return exceptionTransfer;
  }

}
