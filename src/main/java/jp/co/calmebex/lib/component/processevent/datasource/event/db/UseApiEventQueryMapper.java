/*
 * MyBatis insert mapper for one API-use event; its arguments bind as apiId, apiClientId, tat,
 * apiName and eventDate, where apiName is the blank or value chosen by UseApiEventRepositoryDb.
 */
package jp.co.calmebex.lib.component.processevent.datasource.event.db;

import java.util.Date;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiId;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientId;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessTat;

import org.apache.ibatis.annotations.Param;

public interface UseApiEventQueryMapper {
    
    void insertEvent(@Param("apiId") final ApiId apiId,
            @Param("apiClientId") final ApiClientId apiClientId,
            @Param("tat") final ProcessTat tat,
            @Param("apiName") final String apiName,
            @Param("eventDate") final Date eventDate);

}
