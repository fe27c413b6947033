/*
 * Finds the client registered under an API identifier together with its client domain and client
 * path.
 */
package jp.co.calmebex.lib.danger.processevent.domain.client;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiId;

public interface ApiClientRepository {

    ApiClient findByClientInfo(ApiId apiId, ApiClientDomainIdentifier apiClientDomainIdentifier, ApiClientPath apiClientPath);

}
