/*
 * Output data that holds a single BobioHeader, readable through its getter, in a class that
 * declares no setter or constructor assigning it.
 */
package jp.co.calmebex.lib.danger.alarmmail.scenario;

import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;

/**
 * 例外メール転送シナリオ 出力データ
 */
public class ExceptionMailTransferOutput {

    /** BobioHeader */
    private BobioHeader bobioHeader;

    /**
     * @return bobioHeader
     */
    public BobioHeader getBobioHeader() {
        return bobioHeader;
    }

}
