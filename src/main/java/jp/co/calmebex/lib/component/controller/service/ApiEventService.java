/*
 * Records one API usage event, then raises an alarm if needed. It resolves the ApiInfo from the
 * path and uses its ApiId to resolve the ApiClient. It then builds the ApiEvent, inserts it, and
 * asks the alarm service whether to mail. Both repositories return non-null objects even for
 * unknown inputs, so the chain runs to the end, and the method returns the alarm service's result.
 */
package jp.co.calmebex.lib.component.controller.service;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.apievent.domain.api.ApiInfoRepository;
import jp.co.calmebex.lib.danger.apievent.domain.api.ApiPath;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientPath;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientRepository;
import jp.co.calmebex.lib.danger.apievent.domain.event.ApiEvent;
import jp.co.calmebex.lib.danger.apievent.domain.event.ApiTat;
import jp.co.calmebex.lib.danger.apievent.domain.event.UseApiEventRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * API利用イベントを登録するサービス。
 */
@Service
public final class ApiEventService {

    @Autowired
    private ApiInfoRepository apiInfoRepository;
    @Autowired
    private ApiClientRepository apiClientRepository;
    @Autowired
    private UseApiEventRepository useApiEventRepository;
    @Autowired
    private ApiEventAlarmService apiEventAlarmService;

    /**
     * API利用イベントを登録する。
     *
     * @param apiPath APIパス情報
     * @param apiClientDomainIdentifier API利用クライアントドメイン情報
     * @param apiClientPath API利用クライアントパス情報
     * @param apiTat API利用時間
     * @return true: アラート発報有り、false: アラート発報無し
     */
    public boolean registerEvent(
            ApiPath apiPath,
            ApiClientDomainIdentifier apiClientDomainIdentifier,
            ApiClientPath apiClientPath,
            ApiTat apiTat) {
        ApiInfo apiInfo = apiInfoRepository.findByApiPath(apiPath);
        // This lookup needs the id from apiInfo, so it must follow the API lookup; an id whose
        // isApiExists is false makes the client repository skip its queries.
        ApiClient apiClient = apiClientRepository.findByClientInfo(
                apiInfo.getApiId(), apiClientDomainIdentifier, apiClientPath);

        // イベントを構築して登録
        ApiEvent apiEvent = new ApiEvent(apiInfo, apiClient, apiTat);
        // The insert runs before the alarm step, so a row is written even when an alarm follows;
        // if the insert throws, no alarm is sent.
        useApiEventRepository.registerEvent(apiEvent);

        // アラート発報処理
        return apiEventAlarmService.sendAlarm(apiEvent);
    }
}
