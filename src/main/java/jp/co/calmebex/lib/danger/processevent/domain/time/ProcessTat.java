package jp.co.calmebex.lib.danger.processevent.domain.time;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * 処理時間(Turnaround time)。単位はミリ秒。
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ProcessTat implements Serializable {

    /** 処理時間(ms) */
    private final long value;

}
