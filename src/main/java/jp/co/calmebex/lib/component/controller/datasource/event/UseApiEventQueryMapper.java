package jp.co.calmebex.lib.component.controller.datasource.event;

import java.util.Date;

import jp.co.calmebex.lib.danger.apievent.domain.api.ApiId;
import jp.co.calmebex.lib.danger.apievent.domain.client.ApiClientId;
import jp.co.calmebex.lib.danger.apievent.domain.event.ApiTat;

import org.apache.ibatis.annotations.Param;

/**
 * イベント実施するクエリーサービス。
 */
interface UseApiEventQueryMapper {

    /**
     * イベント実施する。
     *
     * @param apiId API情報
     * @param apiClientId クライアント情報
     * @param tat tat
     * @param apiName apiクエリ
     * @param eventDate イベント発生日時
     */
    void insertEvent(
            @Param("apiId") ApiId apiId,
            @Param("apiClientId") ApiClientId apiClientId,
            @Param("tat") ApiTat tat,
            @Param("apiName") String apiName,
            @Param("eventDate") Date eventDate);
}
