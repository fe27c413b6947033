/*
 * Wraps a client's server identifier and can render it as the decimal character codes of its
 * characters, joined without separators.
 */
package jp.co.calmebex.lib.danger.processevent.domain.client;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * クライアントのサーバ識別子
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiClientServerIdentifier implements Serializable {

    /** クライアントのサーバ識別子 */
    private final String value;

    /**
     * 各文字をASCIIコード(10進数)に変換して連結した値を取得する。<br/>
     * 例) "w1" → "11949"
     * @return ASCIIコードを連結した文字列
     */
    public String getASCIIValue() {
        StringBuilder stringBuilder = new StringBuilder();
        for (char c : value.toCharArray()) {
            // The cast appends the UTF-16 code of the character as a decimal number: for "w1", 'w'
            // adds 119 and '1' adds 49, giving 11949.
            stringBuilder.append((int) c);
        }
        return stringBuilder.toString();
    }

}
