/*
 * Bundles a client's identifier with the API identifier, client domain and client path it belongs
 * to, as one serializable value whose getters, equality and all-fields constructor Lombok
 * generates.
 */
package jp.co.calmebex.lib.danger.processevent.domain.client;

import java.io.Serializable;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiId;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * API-Client<br/>
 * Object：コンストラクタ<br/>
 *         メソッド（[作成され得るいかなる]不変条件、事前条件または事後条件）<br/>
 * </p>
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiClient implements Serializable {

    /** Client識別子 */
    private final ApiClientId apiClientId;

    /** API識別子 */
    private final ApiId apiId;

    /** クライアントドメイン */
    private final ApiClientDomainIdentifier apiClientDomainIdentifier;

    /** クライアント情報 */
    private final ApiClientPath apiClientPath;

    /**
     * Builds a client from its API, domain and path, and creates a fresh ApiClientId with no
     * arguments.
     */
    public ApiClient(final ApiId apiId, final ApiClientDomainIdentifier apiClientDomainIdentifier, final ApiClientPath apiClientPath) {
        this.apiClientId = new ApiClientId();
        this.apiId = apiId;
        this.apiClientDomainIdentifier = apiClientDomainIdentifier;
        this.apiClientPath = apiClientPath;
    }

    /**
     * Delegates to the held ApiClientId, so a null id passed through the all-fields constructor
     * makes this throw NullPointerException.
     */
    public boolean isApiClientIdExists() {
        return apiClientId.isApiClientIdExists();
    }
}
