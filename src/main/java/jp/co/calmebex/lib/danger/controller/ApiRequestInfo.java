/*
 * Captures when an API request began, together with its path and parameters. start builds both
 * from the current clock, and getApiTatNow later measures the elapsed time against that stored
 * start, so its result depends on when it is called.
 */
package jp.co.calmebex.lib.danger.controller;

import java.util.Map;

import jp.co.calmebex.lib.danger.processevent.api.ApiEventRequest;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessStartTime;
import jp.co.calmebex.lib.danger.processevent.domain.time.ProcessTat;

/**
 * APIリクエストに関する情報を保持するクラス
 *
 */
public class ApiRequestInfo {

    private final ProcessStartTime processStartTime;
    private final ApiEventRequest apiEventRequest;

    /**
     * このクラスのインスタンスをstart処理とともに生成します。
     * @param apiPath リクエストされたAPIのパス
     * @param request リクエストパラメータ
     * @return インスタンス
     */
    public static ApiRequestInfo start(String apiPath, Map<String, String[]> request) {
        // The clock is read before the request wrapper is built, so the measured time includes
        // that construction.
        ProcessStartTime processStartTime = new ProcessStartTime(System.currentTimeMillis());
        ApiEventRequest apiEventRequest = new ApiEventRequest(apiPath, request);

        return new ApiRequestInfo(processStartTime, apiEventRequest);
    }

    private ApiRequestInfo(ProcessStartTime processStartTime, ApiEventRequest apiEventRequest) {
        this.processStartTime = processStartTime;
        this.apiEventRequest = apiEventRequest;
    }

    /**
     * リクエストの処理にかかった時間(ms)を取得します。
     * このメソッド呼び出すタイミングによっては正しい値にならない可能性があります。
     * @return APIの処理時間(Turnaround time(tat))
     */
    public ProcessTat getApiTatNow() {
        // Each call reads the clock again, so repeated calls give growing values; the start time
        // object works out the turnaround from its stored millis and this reading.
        return processStartTime.getProcessTat(System.currentTimeMillis());
    }

    public ProcessStartTime getProcessStartTime() {
        return processStartTime;
    }

    public ApiEventRequest getApiEventRequest() {
        return apiEventRequest;
    }

}
