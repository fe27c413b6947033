package jp.co.calmebex.lib.danger.processevent.domain.api;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * APIパス
 */
@AllArgsConstructor
@Data
@ToString(includeFieldNames = false)
public class ApiPath implements Serializable {

    /** APIパス */
    private final String value;

}
