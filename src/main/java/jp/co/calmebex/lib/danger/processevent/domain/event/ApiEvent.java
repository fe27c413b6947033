package jp.co.calmebex.lib.danger.processevent.domain.event;

import java.io.UnsupportedEncodingException;

import jp.co.calmebex.lib.danger.processevent.domain.api.ApiInfo;
import jp.co.calmebex.lib.danger.processevent.domain.api.ApiPath;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClient;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientDomainIdentifier;
import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientPath;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessTat;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * API-Event<br/>
 * Object：コンストラクタ<br/>
 *         メソッド（```作成され得るいかなる```不変条件、事前条件または事後条件）<br/>
 * </p>
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString(includeFieldNames = false)
public class ApiEvent {

    /** API情報 */
    private ApiInfo apiInfo;

    /** API-Client情報 */
    private ApiClient apiClient;

    /** Process-Tat情報 */
    private ProcessTat processTat;

    private static final int MAX_BYTE_VALUE_LENGTH = 100;

    /**
     * This is true only when both the API id and the client id report existing. Both parts must be
     * non-null.
     */
    public boolean isApiExists() {
        return apiInfo.isApiExists() && apiClient.isApiClientIdExists();
    }

    /**
     * This limits the message to at most 100 UTF-8 bytes, not characters. For example, a 150-byte
     * message of one-byte characters keeps bytes 0 to 99, while a 40-byte message is returned
     * whole. A character that would cross the limit is left out whole.
     */
    public String getMaxByteValue() {
        String value = getMessageValue();
        try {
            byte[] valueByte = value.getBytes("UTF-8");
            int valueLength = valueByte.length;
            int maxLength = (valueLength < MAX_BYTE_VALUE_LENGTH ? valueLength : MAX_BYTE_VALUE_LENGTH);
            // Steps back over continuation bytes (10xxxxxx), so no character is cut in two.
            while (maxLength < valueLength && (valueByte[maxLength] & 0xC0) == 0x80) {
                maxLength--;
            }
            return new String(valueByte, 0, maxLength, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            Logger logger = LoggerFactory.getLogger(ApiEvent.class);
            logger.error("ApiEvent.getMaxByteValue charset error." + e.getMessage());
            return value;
        }
    }


    /**
     * The format is apiPath, domain identifier and client path joined by commas. For example,
     * "/a", "x" and "y" give "/a,x,y".
     */
    private String getMessageValue() {
        ApiPath apiPath = apiInfo.getApiPath();
        ApiClientDomainIdentifier apiClientDomainIdentifier = apiClient.getApiClientDomainIdentifier();
        ApiClientPath apiClientPath = apiClient.getApiClientPath();
        return apiPath.getValue() + "," + apiClientDomainIdentifier.getValue() + "," + apiClientPath.getValue();
    }
}
