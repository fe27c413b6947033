package jp.co.calmebex.lib.danger.processevent.domain.client;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * クライアントのパス
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiClientPath implements Serializable {

    /** クライアントのパス */
    private final String value;

}
