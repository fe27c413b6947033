/*
 * Looks up the API information stored for a given API path.
 */
package jp.co.calmebex.lib.danger.processevent.domain.api;

public interface ApiInfoRepository {

    ApiInfo findByApiPath(ApiPath apiPath);

}
