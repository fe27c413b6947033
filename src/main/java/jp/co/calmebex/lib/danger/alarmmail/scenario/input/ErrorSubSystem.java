/*
 * Empty subtype of ScenarioValue used to type subsystem values; it adds no members.
 */
package jp.co.calmebex.lib.danger.alarmmail.scenario.input;

import jp.co.calmebex.lib.publication.enumeration.valuetype.ScenarioValue;

public interface ErrorSubSystem extends ScenarioValue {


}
