/*
 * Holds an API's identifier and path as one serializable value, with getters, equality and an
 * all-fields constructor generated by Lombok.
 */
package jp.co.calmebex.lib.danger.processevent.domain.api;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * API情報<br/>
 * Object：コンストラクタ<br/>
 *         メソッド（[作成され得るいかなる]不変条件、事前条件または事後条件）<br/>
 * </p>
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiInfo implements Serializable {

    /** API識別子 */
    private final ApiId apiId;

    /** APIパス */
    private final ApiPath apiPath;

    /**
     * Creates a fresh ApiId with its no-argument constructor, so callers supply only the path.
     */
    public ApiInfo(final ApiPath apiPath) {
        this.apiId = new ApiId();
        this.apiPath = apiPath;
    }

    /**
     * Delegates entirely to the held ApiId, so a null apiId makes this throw NullPointerException.
     */
    public boolean isApiExists() {
        return apiId.isApiExists();
    }

}
