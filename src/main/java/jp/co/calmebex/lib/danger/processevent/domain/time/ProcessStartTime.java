/*
 * Holds a start time in epoch milliseconds and derives the elapsed processing time from it.
 */
package jp.co.calmebex.lib.danger.processevent.domain.time;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * 処理開始時刻。単位はエポックからのミリ秒。
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ProcessStartTime implements Serializable {

    /** 処理開始時刻(ms) */
    private final long value;

    /**
     * 開始時刻から指定時刻までの処理時間を取得する。
     * @param nowMillis 現在時刻(ms)
     * @return 処理時間
     */
    public ProcessTat getProcessTat(long nowMillis) {
        // Plain subtraction: a start of 1000 and a now of 1250 give ProcessTat(250); a now earlier
        // than the start gives a negative value.
        return new ProcessTat(nowMillis - value);
    }

}
