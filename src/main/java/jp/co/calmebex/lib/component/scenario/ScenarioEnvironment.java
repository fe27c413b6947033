/*
 * Spring component holding two string settings, each tagged with a @Mapping key and starting with
 * the same default value.
 */
package jp.co.calmebex.lib.component.scenario;

import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;

import org.springframework.stereotype.Component;

@Component
public final class ScenarioEnvironment {
    @Mapping("snrlog")
    private String scenarioLog = "tpde4";

    @Mapping("cmplog")
    private String componentLog = "tpde4";
}
