package jp.co.calmebex.lib.danger.alarmmail.scenario.input;

import jp.co.calmebex.lib.publication.enumeration.valuetype.ScenarioValue;

/**
 * HIOS_MSGIDの値
 */
public interface HiosIdentifier extends ScenarioValue {
}
