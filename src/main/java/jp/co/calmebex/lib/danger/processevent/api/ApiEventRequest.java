/*
 * Holds the path of an API call together with three client values read from a request parameter
 * map, each wrapped in its own value type. Lombok generates getters, equals, hashCode and a
 * toString that prints the values without field names. Because the fields are final and a
 * constructor is declared, no setters and no generated constructor are added.
 */
package jp.co.calmebex.lib.danger.processevent.api;

import java.util.Map;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiPath;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientPath;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientServerIdentifier;
import lombok.Data;
import lombok.ToString;

/**
 * API連携時に、クライアントの付加情報を保持するリクエストクラス
 */
@Data
@ToString(includeFieldNames = false)
public class ApiEventRequest {

    /** リクエストのパラメータ名 */
    private static String API_CLIENT_SERVER_IDENTIFIER = "ispClientServerIdentifier";

    /** リクエストのパラメータ名 */
    private static String API_CLIENT_DOMAIN_IDENTIFIER = "ispClientDomainIdentifier";

    /** リクエストのパラメータ名 */
    private static String API_CLIENT_PATH = "ispClientPath";

    /** 連携をするAPIのパス */
    private final ApiPath apiPath;

    /** クライアントのドメイン識別子 */
    private final ApiClientDomainIdentifier apiClientDomainIdentifier;

    /** クライアントのパス */
    private final ApiClientPath apiClientPath;

    /** クライアントのサーバ識別子 */
    private final ApiClientServerIdentifier apiClientServerIdentifier;

    /**
     * リクエストパラメータから作成をする場合
     * @param apiPath APIのパス
     * @param request リクエスト
     */
    public ApiEventRequest(String apiPath, Map<String, String[]> request) {
        // A missing parameter becomes an empty string rather than null; when a parameter has
        // several values, only the first is kept.
        String apiClientDomainIdentifier = (request.get(API_CLIENT_DOMAIN_IDENTIFIER) != null) ? request.get(API_CLIENT_DOMAIN_IDENTIFIER)[0] : "";
        String apiClientPath = (request.get(API_CLIENT_PATH) != null) ? request.get(API_CLIENT_PATH)[0] : "";
        String apiClientServerIdentifier = (request.get(API_CLIENT_SERVER_IDENTIFIER) != null) ? request.get(API_CLIENT_SERVER_IDENTIFIER)[0] : "";

        // Each raw string is wrapped in its value type, so later code receives typed identifiers
        // rather than bare strings.
        this.apiClientDomainIdentifier = new ApiClientDomainIdentifier(apiClientDomainIdentifier);
        this.apiClientPath = new ApiClientPath(apiClientPath);
        this.apiClientServerIdentifier = new ApiClientServerIdentifier(apiClientServerIdentifier);

        this.apiPath = new ApiPath(apiPath);
    }
}
