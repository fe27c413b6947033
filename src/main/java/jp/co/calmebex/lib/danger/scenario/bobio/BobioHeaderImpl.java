/*
 * Holds the six header values parsed from BOBIO input and exposes them through the BobioHeader
 * interface. The constructor stores each reference as given, and the getters return those same
 * objects, so nothing is copied or validated when the header is built. Validation happens only
 * when verify is called, and it checks the two code fields alone. The two isEqual methods and
 * toString(msg) read the wrapped text through getValue, so callers can test the result codes or
 * log the status without unpacking each object.
 */
package jp.co.calmebex.lib.danger.scenario.bobio;

import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLCode;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLDetailCode;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.BOCLDetailInfo;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.CLRequestId;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.StatusDet;
import jp.co.calmebex.lib.danger.scenario.bobio.fundamentals.StatusStatus;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

/**
 * BOBIO共通ヘッダ情報. <br>
 * 発行元システムへ処理結果をマッピングした情報を提供する。
 */
public class BobioHeaderImpl implements BobioHeader {
    /**
     * All six fields are final and set only in the constructor, so the references a header holds
     * never change after it is built.
     */
    private final BOCLCode boclCode;
    private final BOCLDetailCode boclDetailCode;
    private final BOCLDetailInfo boclDetailInfo;
    private final CLRequestId clRequestId;
    private final StatusStatus statusStatus;
    private final StatusDet statusDet;

    /**
    * コンストラクタ.
    * @param boclCode 出力元サービスコード
    * @param boclDetailCode 詳細コード
    * @param boclDetailInfo 詳細情報
    * @param clRequestId リクエストID
    * @param statusStatus ステータス
    * @param statusDet ステータス詳細
    */
    public BobioHeaderImpl(BOCLCode boclCode,
            BOCLDetailCode boclDetailCode,
            BOCLDetailInfo boclDetailInfo,
            CLRequestId clRequestId,
            StatusStatus statusStatus,
            StatusDet statusDet) {
        this.boclCode = boclCode;
        this.boclDetailCode = boclDetailCode;
        this.boclDetailInfo = boclDetailInfo;
        this.clRequestId = clRequestId;
        this.statusStatus = statusStatus;
        this.statusDet = statusDet;
    }

    /**
    * 項目の必須チェックを行う.<br>
    * 対象項目： BO_CL_CODE：出力元サービスコード BO_CL_DETAIL_CODE：詳細コード
    */
    @Override
    public void verify() {
        // Only BO_CL_CODE and BO_CL_DETAIL_CODE are checked, the service code first and then the
        // detail code; detail info, request id and both status fields are not checked here.
        boclCode.verify();
        boclDetailCode.verify();
    }

    /**
     * BO_CL_CODE 比較.
     *
     * @param boclCode 比較対象のBOCLCode
     * @return BO_CL_CODEの比較結果
     */
    @Override
    public boolean isEqualBOCLCode(String boclCode) {
        // Compares the wrapped value with the argument, so a null argument gives false under the
        // equals contract.
        return this.boclCode.getValue().equals(boclCode);
    }

    /**
     * BO_CL_DETAIL_CODE 比較.
     *
     * @param boclDetailCode 比較対象のBOCLDetailCode
     * @return BO_CL_DETAIL_CODEの比較結果
     */
    @Override
    public boolean isEqualBOCLDetailCode(String boclDetailCode) {
        // Works the same way as the BO_CL_CODE comparison, but against the detail code.
        return this.boclDetailCode.getValue().equals(boclDetailCode);
    }

    /**
     * BO_CL_CODE 取得.
     *
     * @return BO_CL_CODE
     */
    @Override
    public BOCLCode getBOCLCode() {
        return boclCode;
    }

    /**
     * BO_CL_DETAIL_CODE 取得.
     *
     * @return BO_CL_DETAIL_CODE
     */
    @Override
    public BOCLDetailCode getBOCLDetailCode() {
        return boclDetailCode;
    }

    /**
     * BO_CL_DETAIL_INFO 取得.
     *
     * @return BO_CL_DETAIL_INFO
     */
    @Override
    public BOCLDetailInfo getBOCLDetailInfo() {
        return boclDetailInfo;
    }

    /**
     * CL_REQUEST_ID 取得.
     *
     * @return CL_REQUEST_ID
     */
    @Override
    public CLRequestId getCLRequestId() {
        return clRequestId;
    }

    /**
     * STATUS_STATUS 取得.
     *
     * @return STATUS_STATUS
     */
    @Override
    public StatusStatus getStatusStatus() {
        return statusStatus;
    }

    /**
     * STATUS_DET 取得.
     *
     * @return STATUS_DET
     */
    @Override
    public StatusDet getStatusDet() {
        return statusDet;
    }

    /**
     * 自分自身のStatus項目の値を返却する.
     * @param msg 先頭に付けるメッセージ
     * @return 自分自身のStatus項目の値
     */
    @Override
    public String toString(String msg) {
        // With msg "NG", this builds "NG BO_CL_CODE:x BO_CL_DETAIL_CODE:y BO_CL_DETAIL_INFO:z
        // status_status:s status_det:d" in that fixed order. CL_REQUEST_ID is not part of the
        // text, and string concatenation writes a null value as null.
        String message = msg + " BO_CL_CODE:" + boclCode.getValue();
        message = message + " BO_CL_DETAIL_CODE:" + boclDetailCode.getValue();
        message = message + " BO_CL_DETAIL_INFO:" + boclDetailInfo.getValue();
        message = message + " status_status:" + statusStatus.getValue();
        message = message + " status_det:" + statusDet.getValue();
        return message;
    }
}
