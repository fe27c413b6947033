package jp.co.calmebex.lib.danger.processevent.domain.client;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * クライアントのドメイン識別子
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiClientDomainIdentifier implements Serializable {

    /** クライアントのドメイン識別子 */
    private final String value;

}
