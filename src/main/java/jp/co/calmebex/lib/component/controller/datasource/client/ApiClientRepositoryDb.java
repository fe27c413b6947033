/*
 * Resolves the ApiClient for an API id, a client domain and a client path. If the API id reports
 * isApiExists false, no query runs and a new ApiClient is built from the three arguments.
 * Otherwise it tries the cache-side mapper, then the uncached mapper, and falls back to a new
 * ApiClient, so the result is never null. It clears DbGlobalCache when the DB lookup returns a
 * client whose id exists, in the same way ApiInfoRepositoryDb does.
 */
package jp.co.calmebex.lib.component.controller.datasource.client;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiId;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientPath;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientRepository;
import jp.co.calmebex.lib.plugin.db.DbGlobalCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * API利用クライアント情報を取得する。
 */
@Repository
public final class ApiClientRepositoryDb implements ApiClientRepository {

    @Autowired
    private ApiClientQueryMapper apiClientQueryMapper;

    @Autowired
    private ApiClientCacheQueryMapper apiClientCacheQueryMapper;

    @Autowired
    private DbGlobalCache dbGlobalCache;

    /**
     * {@inheritDoc}
     */
    @Override
    public ApiClient findByClientInfo(
            ApiId apiId,
            ApiClientDomainIdentifier apiClientDomainIdentifier,
            ApiClientPath apiClientPath) {
        // API-IDが未採番の場合は、DB検索はせず、新規構築
        if (apiId.isApiExists() == false) {
            // Neither mapper is called and the cache is not cleared on this path; the caller still
            // gets a client that carries the given arguments.
            return new ApiClient(apiId, apiClientDomainIdentifier, apiClientPath);
        }

        // キャッシュから取得
        ApiClient apiClient = apiClientCacheQueryMapper.findByClientInfo(apiId, apiClientDomainIdentifier, apiClientPath);
        // A cache hit returns without the DB query or the cache clear.
        if (apiClient != null) {
            return apiClient;
        }

        // キャッシュに存在しなければ、DBから取得
        apiClient = findByClientInfoNoCache(apiId, apiClientDomainIdentifier, apiClientPath);

        // 存在する場合はキャッシュ更新
        if (apiClient.isApiClientIdExists()) {
            // Reached only on a cache miss; runs only when isApiClientIdExists is true for the
            // client the DB step returned.
            dbGlobalCache.clear();
        }

        return apiClient;
    }

    /**
     * API利用クライアント情報をより取得せずにDBから取得する。
     *
     * @param apiId API-ID
     * @param apiClientDomainIdentifier API利用クライアントドメイン情報
     * @param apiClientPath API利用クライアントパス情報
     * @return API利用クライアント情報
     */
    private ApiClient findByClientInfoNoCache(
            ApiId apiId,
            ApiClientDomainIdentifier apiClientDomainIdentifier,
            ApiClientPath apiClientPath) {

        // The same three values used for the cache lookup are passed unchanged to the uncached
        // query.
        ApiClient apiClient = apiClientQueryMapper.findByClientInfo(apiId, apiClientDomainIdentifier, apiClientPath);

        if (apiClient == null) {
            // A missing row becomes a freshly built client, so the caller's isApiClientIdExists
            // check always has an object to test.
            apiClient = new ApiClient(apiId, apiClientDomainIdentifier, apiClientPath);
        }

        return apiClient;
    }
}
