/*
 * Charset delegating containment checks, decoding and encoding to the JDK x-eucJP-Open charset.
 */
package jp.co.calmebex.bcos.execution.common;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * 代替実装(スタブ)：拡張EUC-JP文字セット。
 * 本来の文字セットは外部から提供されるため、ここでは符号化・復号をJDKの x-eucJP-Open に委譲する。
 */
public final class EUC_JP_Open_Ext extends Charset {

    /** 符号化・復号の委譲先 */
    private static final Charset DELEGATE = Charset.forName("x-eucJP-Open");

    public EUC_JP_Open_Ext() {
        super("x-eucJP-Open-Ext", new String[0]);
    }

    @Override
    public boolean contains(Charset cs) {
        return DELEGATE.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return DELEGATE.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return DELEGATE.newEncoder();
    }
}
