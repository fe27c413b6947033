/*
 * MyBatis mapper that binds the ApiPath as apiPath; ApiInfoRepositoryDb reads its null result as a
 * cache miss.
 */
package jp.co.calmebex.lib.component.processevent.datasource.api.db;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiPath;

import org.apache.ibatis.annotations.Param;

public interface ApiInfoCacheQueryMapper {
    
    ApiInfo findByApiPath(@Param("apiPath") final ApiPath apiPath);

}
