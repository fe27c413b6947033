/*
 * Wraps the database-assigned API ID, where a null value marks an API that is not registered yet.
 * new ApiId() and new ApiId(null) are both in that state and are equal under the Lombok-generated
 * equals; toString prints only the value, e.g. ApiId(1).
 */
package jp.co.calmebex.lib.danger.processevent.domain.api;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * API識別子<br/>
 * 未採番(DBに未登録)のAPIは値を持たない。
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiId implements Serializable {

    /** DBで採番されたAPI識別子(未採番の場合はnull) */
    private final Long value;

    /**
     * 未採番のAPI識別子を生成する。
     */
    public ApiId() {
        this.value = null;
    }

    /**
     * APIが登録済み(採番済み)であるか。
     * @return 採番済みの場合true
     */
    public boolean isApiExists() {
        return value != null;
    }

}
