/*
 * Runs a scenario call by looking up its command string in the properties and passing it, with the
 * scenario name and the current request id, to a command executor built step by step. The input,
 * the authentication and the shared ScenarioEnvironment go to the input converter. The output
 * class and the exception rule go to the output converter.
 */
package jp.co.calmebex.lib.component.scenario;

import jp.co.calmebex.lib.danger.scenario.call.ScenarioCall;
import jp.co.calmebex.lib.danger.scenario.command.CommandExecutor;
import jp.co.calmebex.lib.danger.scenario.scenariocommand.CommandExecutorBuilder;
import jp.co.calmebex.lib.essential.property.PropertyAccessor;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.scenario.ScenarioExecutor;
import jp.co.calmebex.lib.publication.scenario.authentication.AuthenticationScenario;
import jp.co.calmebex.lib.publication.scenario.rule.ExceptionRule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class ScenarioExecutorImpl implements ScenarioExecutor {

    @Autowired
    private PropertyAccessor propertyAccessor;

    /**
     * Fixed timeout that every executor built here receives.
     */
    private static final long DEFAULT_TIMEOUT_SECONDS = 300L;

    @Autowired
    private RequestEvent requestEvent;
    @Autowired
    private ScenarioEnvironment scenarioEnvironment;

    @Override
    public <IN, OUT> OUT execute(ScenarioCall scenarioCall,
            IN input,
            Class<OUT> output,
            AuthenticationScenario authentication,
            ExceptionRule rule) {
         CommandExecutor<OUT> commandExecutor = CommandExecutorBuilder.getInstance()
                 .setCommandLine(getCommand(scenarioCall),
                         scenarioCall.getCallScenarioName(),
                         requestEvent.getRequestId())
                 .setInputConverter(input, authentication, scenarioEnvironment)
                 .setOutputConverter(output,rule)
                 .setTimeout(DEFAULT_TIMEOUT_SECONDS)
                 .build();

         // The value returned is typed by the output class the caller passed in.
         return commandExecutor.execute();
    }

    /* PropertyAccessorからコマンドを取得 */
    private String getCommand(ScenarioCall scenarioCall) {
        // The call's command name is used as a property key, and the value found under it becomes
        // the command line.
        return propertyAccessor.getProperty(scenarioCall.getCommandName());
    }

}
