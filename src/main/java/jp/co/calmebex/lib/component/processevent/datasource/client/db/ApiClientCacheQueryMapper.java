/*
 * MyBatis mapper queried first by ApiClientRepositoryDb; its three arguments bind as apiId,
 * apiClientDomainIdentifier and apiClientPath, and a null result is a cache miss that sends the
 * lookup on to ApiClientQueryMapper.
 */
package jp.co.calmebex.lib.component.processevent.datasource.client.db;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiId;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientPath;

import org.apache.ibatis.annotations.Param;

public interface ApiClientCacheQueryMapper {
    
    ApiClient findByClientInfo(@Param("apiId") final ApiId apiId,
            @Param("apiClientDomainIdentifier") final ApiClientDomainIdentifier apiClientDomainIdentifier,
            @Param("apiClientPath") final ApiClientPath apiClientPath);

}
