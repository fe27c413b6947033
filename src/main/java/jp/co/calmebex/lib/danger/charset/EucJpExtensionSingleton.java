/*
 * Holds one shared EUC_JP_Open_Ext, created when the enum constant is initialised, and returns
 * that same object on every call.
 */
package jp.co.calmebex.lib.danger.charset;

import jp.co.calmebex.bcos.execution.common.EUC_JP_Open_Ext;

/**
 * {@link EUC_JP_Open_Ext}のインスタンスをSingletonで保持するenum
 */
public enum EucJpExtensionSingleton {

    INSTANCE;

    private final EUC_JP_Open_Ext euc = new EUC_JP_Open_Ext();

    public EUC_JP_Open_Ext getInstance() {
        return euc;
    }

}
