/*
 * MyBatis mapper that looks up ApiInfo by ApiPath on the cache side; ApiInfoRepositoryDb queries
 * it before the uncached mapper.
 */
package jp.co.calmebex.lib.component.controller.datasource.api;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.apievent.domain.api.ApiPath;

import org.apache.ibatis.annotations.Param;

interface ApiInfoCacheQueryMapper {

    /**
     * API情報をキャッシュより取得する。
     *
     * @param apiPath APIパス情報
     * @return API情報
     */
    ApiInfo findByApiPath(@Param("apiPath") ApiPath apiPath);
}
