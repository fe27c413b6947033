/*
 * Wraps the database-assigned client ID, where a null value marks a client that is not registered
 * yet. new ApiClientId() equals new ApiClientId(null) under the Lombok equals; toString prints
 * only the value, e.g. ApiClientId(1).
 */
package jp.co.calmebex.lib.danger.processevent.domain.client;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * Client識別子<br/>
 * 未採番(DBに未登録)のクライアントは値を持たない。
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiClientId implements Serializable {

    /** DBで採番されたClient識別子(未採番の場合はnull) */
    private final Long value;

    /**
     * 未採番のClient識別子を生成する。
     */
    public ApiClientId() {
        this.value = null;
    }

    /**
     * クライアントが登録済み(採番済み)であるか。
     * @return 採番済みの場合true
     */
    public boolean isApiClientIdExists() {
        return value != null;
    }

}
