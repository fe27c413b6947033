/*
 * Records one API-use event and raises an alarm when the called API is unknown. The steps run in a
 * fixed order: the ApiInfo for the path is resolved first, because its ApiId feeds the client
 * lookup. Both results and the ProcessTat then form an ApiEvent, which is stored before the alarm
 * service decides whether to mail. The lookups return objects even when nothing matches, so an
 * unknown path still produces a stored event.
 */
package jp.co.calmebex.lib.component.processevent.service;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfoRepository;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiPath;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientPath;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientRepository;
import jp.co.calmebex.lib.danger.processevent.domain.event.ApiEvent;
import jp.co.calmebex.lib.danger.processevent.domain.event.UseApiEventRepository;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessTat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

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
     * Returns true only when an alarm mail was sent, which happens exactly when the event reports
     * no existing API; the event is stored in either case.
     */
    public boolean registerEvent(final ApiPath apiPath, final ApiClientDomainIdentifier apiClientDomainIdentifier,
            final ApiClientPath apiClientPath, final ProcessTat processTat) {
        
        // apiId取得
        final ApiInfo apiInfo = this.apiInfoRepository.findByApiPath(apiPath);
        // clientId取得
        final ApiClient apiClient = this.apiClientRepository.findByClientInfo(apiInfo.getApiId(), 
                apiClientDomainIdentifier, apiClientPath);
        // build the event from api, client and tat
        final ApiEvent apiEvent = new ApiEvent(apiInfo, apiClient, processTat);
        // record the event
        this.useApiEventRepository.registerEvent(apiEvent);
        
        // send an alarm mail when the API is not registered
        return this.apiEventAlarmService.sendAlarm(apiEvent);
    }

}
