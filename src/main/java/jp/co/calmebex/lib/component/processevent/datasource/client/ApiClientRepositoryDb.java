/*
 * Resolves the ApiClient for an API id, client domain identifier and client path, in the same
 * cache-then-direct order as the ApiInfo lookup. When the API id reports no API, no mapper is
 * queried. Otherwise the cache-backed mapper is tried first, then the direct mapper. A null from
 * the direct mapper is replaced by a new ApiClient built from the three inputs, so callers never
 * receive null. A client found only by the direct mapper causes the shared DbGlobalCache to be
 * cleared.
 */
package jp.co.calmebex.lib.component.processevent.datasource.client;

import jp.co.calmebex.lib.component.processevent.datasource.client.db.ApiClientCacheQueryMapper;
import jp.co.calmebex.lib.component.processevent.datasource.client.db.ApiClientQueryMapper;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiId;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientPath;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientRepository;
import jp.co.calmebex.lib.plugin.db.DbGlobalCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public final class ApiClientRepositoryDb implements ApiClientRepository {
    
    @Autowired
    private ApiClientQueryMapper apiClientQueryMapper;
    
    @Autowired
    private ApiClientCacheQueryMapper apiClientCacheQueryMapper;
    
    @Autowired
    private DbGlobalCache dbGlobalCache;

    @Override
    public ApiClient findByClientInfo(final ApiId apiId, final ApiClientDomainIdentifier apiClientDomainIdentifier,
            final ApiClientPath apiClientPath) {
        
        // Skips both mappers when the ApiId reports no API, and returns the same kind of object
        // the direct lookup builds when nothing matches.
        if(!apiId.isApiExists()) {
            return new ApiClient(apiId, apiClientDomainIdentifier, apiClientPath);
        }
        
        final ApiClient apiClient = this.apiClientCacheQueryMapper.findByClientInfo(apiId, apiClientDomainIdentifier,
                apiClientPath);
        if(apiClient != null) {
            return apiClient;
        }
        
        // cache miss: look up without the cache
        final ApiClient slaveApiClient = this.findByClientInfoNoCache(apiId, apiClientDomainIdentifier, apiClientPath);
        // The cache is cleared only when the direct result carries a client id, so a miss in both
        // mappers leaves it intact and repeats keep reaching the direct mapper.
        if(slaveApiClient.isApiClientIdExists()) {
            // found outside the cache, so drop the stale cache
            this.dbGlobalCache.clear();
        }
        
        return slaveApiClient;
    }

    private ApiClient findByClientInfoNoCache(final ApiId apiId, final ApiClientDomainIdentifier apiClientDomainIdentifier,
            final ApiClientPath apiClientPath) {
        
        final ApiClient apiClient = this.apiClientQueryMapper.findByClientInfo(apiId, apiClientDomainIdentifier,
                apiClientPath);
        
        if(apiClient == null) {
            return new ApiClient(apiId, apiClientDomainIdentifier, apiClientPath);
        }
        
        return apiClient;
    }
}
