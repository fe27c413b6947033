/*
 * MyBatis mapper for the direct ApiInfo lookup; on null, the repository builds an ApiInfo from the
 * path.
 */
package jp.co.calmebex.lib.component.processevent.datasource.api.db;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiPath;

import org.apache.ibatis.annotations.Param;

public interface ApiInfoQueryMapper {
    
    ApiInfo findByApiPath(@Param("apiPath") final ApiPath apiPath);

}
