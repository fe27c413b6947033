/*
 * Stores one usage event per call. It unpacks the ApiEvent into the insert mapper's parameters:
 * the API id, the client id, the turnaround time, an API name value, and the current time as the
 * event date.
 */
package jp.co.calmebex.lib.component.controller.datasource.event;

import java.util.Date;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.apievent.domain.event.ApiEvent;
import jp.co.calmebex.lib.danger.apievent.domain.event.UseApiEventRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * API利用イベントをDBに登録する。
 */
@Repository
public final class UseApiEventRepositoryDb implements UseApiEventRepository {

    @Autowired
    private UseApiEventQueryMapper useApiEventQueryMapper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerEvent(ApiEvent apiEvent) {
        ApiInfo apiInfo = apiEvent.getApiInfo();
        ApiClient apiClient = apiEvent.getApiClient();

        // When the API exists, the apiName parameter is a single space; otherwise it is the
        // event's getMaxByteValue(). The event date is taken at insert time, not from the
        // ApiEvent.
        useApiEventQueryMapper.insertEvent(
                apiInfo.getApiId(),
                apiClient.getApiClientId(),
                apiEvent.getApiTat(),
                apiEvent.isApiExists() ? " " : apiEvent.getMaxByteValue(),
                        new Date());
    }
}
