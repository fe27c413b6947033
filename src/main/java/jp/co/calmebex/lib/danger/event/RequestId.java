/*
 * Builds the ID string once at construction and keeps it. createUnInitializedRequestId uses a
 * private constructor to give the fixed placeholder "un_initialized" instead of a generated ID.
 */
package jp.co.calmebex.lib.danger.event;

import jp.co.calmebex.lib.danger.processevent.domain.client.ApiClientServerIdentifier;
import jp.co.calmebex.lib.plugin.event.RequestEventTime;

/**
 * このクラスはリクエストIDを表すクラスです。
 * <p>
 * リクエストIDは以下のフォーマットで生成されます。
 * リクエスト時間(yyyyMMddHHmmssSSS) + 種別(C) + バージョン(02) + 10桁のランダム値 + 4桁のランダム値 + クライアントのサーバ識別子のASCII値
 * </p>
 */
public class RequestId {

    private final String value;

    /**
     * Both parts are fixed, so every generated ID has "C02" right after the time part.
     */
    private static String REQUEST_ID_TYPE = "C";
    private static String REQUEST_ID_VER = "02";

    private static final String UN_INITIALIZED_VALUE = "un_initialized";


    public RequestId(RequestEventTime requestEventTime, ApiClientServerIdentifier apiClientServerIdentifier) {
        this.value = createRequestID(requestEventTime, apiClientServerIdentifier);
    }

    String createRequestID(RequestEventTime requestEventTime, ApiClientServerIdentifier apiClientServerIdentifier) {
        return requestEventTime.get_yyyyMMddHHmmssSSS()
                + REQUEST_ID_TYPE
                + REQUEST_ID_VER
                + createIDRandom10()
                + createIDRandom4()
                + apiClientServerIdentifier.getASCIIValue();
    }

    String createIDRandom10() {
        // Math.random is below 1, so the value runs from 0 to 999999998 and never needs more than
        // nine digits; %010d pads it to ten, for example 12345 becomes 0000012345.
        int random = (int)(Math.random() * 999999999);
        return String.format("%010d", random);
    }

    String createIDRandom4() {
        // Same scheme with a range of 0 to 9998; %04d turns 7 into 0007.
        int random = (int)(Math.random() * 9999);
        return String.format("%04d", random);
    }

    public String getValue() {
        return value;
    }

    public static RequestId createUnInitializedRequestId() {
        return new RequestId();
    }

    private RequestId() {
        this.value = UN_INITIALIZED_VALUE;
    }

}
