/*
 * Writes one usage row per ApiEvent through UseApiEventQueryMapper, taking the ids from the
 * event's ApiInfo and ApiClient and stamping the current time.
 */
package jp.co.calmebex.lib.component.processevent.datasource.event;

import java.util.Date;

import jp.co.calmebex.lib.component.processevent.datasource.event.db.UseApiEventQueryMapper;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.processevent.domain.event.ApiEvent;
import jp.co.calmebex.lib.danger.processevent.domain.event.UseApiEventRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public final class UseApiEventRepositoryDb implements UseApiEventRepository {
    
    @Autowired
    private UseApiEventQueryMapper useApiEventQueryMapper;

    @Override
    public void registerEvent(final ApiEvent apiEvent) {
        final ApiInfo apiInfo = apiEvent.getApiInfo();
        final ApiClient apiClient = apiEvent.getApiClient();
        
        // apiName gets a single blank when the API exists and the event's max-byte value only when
        // it does not; the date is taken at insert time, not from the event.
        this.useApiEventQueryMapper.insertEvent(apiInfo.getApiId(), apiClient.getApiClientId(), apiEvent.getProcessTat(), 
                apiEvent.isApiExists() ? " " : apiEvent.getMaxByteValue(), new Date());
    }

}
