package jp.co.calmebex.lib.component.controller.datasource.client;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiId;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientPath;

import org.apache.ibatis.annotations.Param;

/**
 * API利用クライアント情報をキャッシュより取得する。
 */
interface ApiClientCacheQueryMapper {

    /**
     * API利用クライアント情報をキャッシュより取得する。
     *
     * @param apiId API-ID
     * @param apiClientDomainIdentifier API利用クライアントドメイン情報
     * @param apiClientPath API利用クライアントパス情報
     * @return API利用クライアント情報
     */
    ApiClient findByClientInfo(
            @Param("apiId") ApiId apiId,
            @Param("apiClientDomainIdentifier") ApiClientDomainIdentifier apiClientDomainIdentifier,
            @Param("apiClientPath") ApiClientPath apiClientPath);
}
