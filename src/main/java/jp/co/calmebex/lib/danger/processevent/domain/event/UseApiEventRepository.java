/*
 * Stores ApiEvent instances through a single registration call.
 */
package jp.co.calmebex.lib.danger.processevent.domain.event;

public interface UseApiEventRepository {

    /**
     * APIのイベントを登録
     * @param event
     */
    void registerEvent(ApiEvent event);

}
