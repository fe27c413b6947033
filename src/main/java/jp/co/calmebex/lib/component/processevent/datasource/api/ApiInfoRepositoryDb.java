/*
 * Resolves an ApiPath to an ApiInfo by asking the cache-backed mapper first and falling back to
 * the direct mapper when it returns null. The fallback never yields null, because a path unknown
 * to the direct mapper becomes a new ApiInfo built from the path alone. When the fallback finds an
 * existing API, the shared DbGlobalCache is cleared.
 */
package jp.co.calmebex.lib.component.processevent.datasource.api;

import jp.co.calmebex.lib.component.processevent.datasource.api.db.ApiInfoCacheQueryMapper;
import jp.co.calmebex.lib.component.processevent.datasource.api.db.ApiInfoQueryMapper;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfoRepository;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiPath;
import jp.co.calmebex.lib.plugin.db.DbGlobalCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public final class ApiInfoRepositoryDb implements ApiInfoRepository {
    
    @Autowired
    private ApiInfoQueryMapper apiInfoQueryMapper;
    
    @Autowired
    private ApiInfoCacheQueryMapper apiInfoCacheQueryMapper;
    
    @Autowired
    private DbGlobalCache dbGlobalCache;

    @Override
    public ApiInfo findByApiPath(final ApiPath apiPath) {
        
        // A null here is the only sign of a cache miss; a non-null result is returned as is,
        // without checking isApiExists.
        final ApiInfo apiInfo = this.apiInfoCacheQueryMapper.findByApiPath(apiPath);
        if(apiInfo != null) {
            return apiInfo;
        }
        
        // cache miss: look up without the cache
        final ApiInfo slaveApiInfo = this.findByApiPathNoCache(apiPath);
        // Clearing happens only on a hit in the direct lookup, so a path unknown to both mappers
        // leaves the cache alone and every repeat reaches the direct mapper.
        if(slaveApiInfo.isApiExists()) {
            // found outside the cache, so drop the stale cache
            this.dbGlobalCache.clear();
        }
        
        return slaveApiInfo;
    }

    private ApiInfo findByApiPathNoCache(final ApiPath apiPath) {
        
        final ApiInfo apiInfo = this.apiInfoQueryMapper.findByApiPath(apiPath);
        
        if(apiInfo == null) {
            return new ApiInfo(apiPath);
        }
        
        return apiInfo;
    }

}
