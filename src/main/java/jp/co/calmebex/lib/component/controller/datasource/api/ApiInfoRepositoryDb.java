/*
 * Resolves the ApiInfo for a path. It tries the cache-side mapper first, then the uncached mapper,
 * and falls back to new ApiInfo(apiPath) when no row matches, so findByApiPath never returns null.
 * When the DB lookup yields an existing API, the shared DbGlobalCache is cleared.
 */
package jp.co.calmebex.lib.component.controller.datasource.api;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.apievent.domain.api.ApiInfoRepository;
import jp.co.calmebex.lib.danger.apievent.domain.api.ApiPath;
import jp.co.calmebex.lib.plugin.db.DbGlobalCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * API情報をDBから取得する。
 */
@Repository
public final class ApiInfoRepositoryDb implements ApiInfoRepository {

    @Autowired
    private ApiInfoQueryMapper apiInfoQueryMapper;

    @Autowired
    private ApiInfoCacheQueryMapper apiInfoCacheQueryMapper;

    @Autowired
    private DbGlobalCache dbGlobalCache;

    /**
     * {@inheritDoc}
     */
    @Override
    public ApiInfo findByApiPath(ApiPath apiPath) {
        // キャッシュから取得
        ApiInfo apiInfo = apiInfoCacheQueryMapper.findByApiPath(apiPath);
        // A cache hit returns at once and skips both the DB query and the cache clear.
        if (apiInfo != null) {
            return apiInfo;
        }

        // キャッシュに存在しなければ、DBから取得
        apiInfo = findByApiPathNoCache(apiPath);

        // 存在する場合はキャッシュ更新
        if (apiInfo.isApiExists()) {
            // Runs only on a cache miss that the DB resolves to an existing API; a path with no
            // API leaves the cache as it is.
            dbGlobalCache.clear();
        }

        return apiInfo;
    }

    /**
     * キャッシュをより取得せずにDBから取得する。
     *
     * @param apiPath APIパス情報
     * @return API情報
     */
    private ApiInfo findByApiPathNoCache(ApiPath apiPath) {
        ApiInfo apiInfo = apiInfoQueryMapper.findByApiPath(apiPath);
        if (apiInfo == null) {
            // Gives a non-null result when no row matches; the caller's isApiExists check on it
            // decides whether the cache is cleared.
            apiInfo = new ApiInfo(apiPath);
        }

        return apiInfo;
    }
}
