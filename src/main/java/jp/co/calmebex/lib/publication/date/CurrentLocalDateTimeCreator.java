/*
 * Static factory for the current date and time, read from the system clock in the default time
 * zone.
 */
package jp.co.calmebex.lib.publication.date;

import java.time.LocalDateTime;

/**
 * 現在日時を生成するクラス。
 */
public final class CurrentLocalDateTimeCreator {

    private CurrentLocalDateTimeCreator() {
    }

    /**
     * 現在日時を生成する。
     * @return 現在日時
     */
    public static LocalDateTime create() {
        return LocalDateTime.now();
    }
}
