/*
 * Exercises the scenario layer against the echo script. scenarioExecutor.execute writes an
 * annotated input object to a command chosen by the call type, then maps the lines it gets back
 * into a new object of the requested class. The tests cover field mapping both ways, the command
 * property each call type reads and the values the authentication objects send. They also cover
 * exception rules on BobioHeader codes, command failures and builder checks. Each test runs with a
 * mock request bound to its thread. main runs in a separate JVM started by commandErrors.
 */
package jp.co.calmebex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.calmebex.lib.component.alarmmail.TransferMassageCreator;
import jp.co.calmebex.lib.component.scenario.ScenarioEnvironment;
import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;
import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.command.executor.CommandException;
import jp.co.calmebex.lib.danger.scenario.exception.ScenarioSystemException;
import jp.co.calmebex.lib.danger.scenario.scenariocommand.CommandExecutorBuilder;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;
import jp.co.calmebex.lib.plugin.scenario.ScenarioExecutor;
import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;
import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;
import jp.co.calmebex.lib.publication.scenario.annotation.MappingObject;
import jp.co.calmebex.lib.publication.scenario.authentication.NoAuthentication;
import jp.co.calmebex.lib.publication.scenario.authentication.PersonalSessionIDAuthentication;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;
import jp.co.calmebex.lib.publication.scenario.call.ASPFunctionCall;
import jp.co.calmebex.lib.publication.scenario.call.ASPFunctionCallLegm;
import jp.co.calmebex.lib.publication.scenario.call.ASPFunctionCallMemLegm;
import jp.co.calmebex.lib.publication.scenario.rule.DefaultExceptionRule;
import jp.co.calmebex.lib.publication.scenario.rule.DefaultScenarioException;
import jp.co.calmebex.lib.publication.scenario.rule.NotFoundExceptionRule;
import jp.co.calmebex.lib.publication.scenario.rule.NothingExceptionRule;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class ScenarioExecutionTest extends ExampleHostSupport {

    /**
     * Has only a String constructor and no getter, yet the round trip in
     * executesScenarioAndMapsItsOutput gives C-1 back in value.
     */
    public static class Code {
        private final String value;

        public Code(String value) {
            this.value = value;
        }
    }

    public static class Nested {
        @Mapping("NESTED_KEY")
        String key;
    }

    public static class Sheet {
        @Mapping("BO_CL_CODE")
        String boClCode;
        @Mapping("BO_CL_DETAIL_CODE")
        String boClDetailCode;
        @Mapping("NAME")
        String name;
        @Mapping("COUNT")
        Integer count;
        @Mapping("RATE")
        Double rate;
        @Mapping("LEVEL")
        TransferLevel level;
        @Mapping("ITEM")
        Map<String, String> items;
        @Mapping("TABLE")
        Map<String, Map<String, String>> table;
        @Mapping("CODE")
        Code code;
        /**
         * Pre-built so tests can set nested.key directly on the input.
         */
        @MappingObject
        Nested nested = new Nested();
        @Mapping("SLEEP")
        String sleep;
        @Mapping("STDERR")
        String stderr;
        BobioHeader header;
        @Mapping("COMMAND")
        String command;
        @Mapping("ARGS")
        String args;
        @Mapping("NAME_HEX")
        String nameHex;
        /**
         * These lower-case keys carry what the authentication object sends. They come back as 1
         * with a session-id supplier and as 9 with NoAuthentication.
         */
        @Mapping("auth_method_kbn")
        String authMethod;
        @Mapping("sid")
        String sid;
        @Mapping("snrlog")
        String snrlog;
        @Mapping("cmplog")
        String cmplog;
        @Mapping("ABSENT_STRING")
        String absentString;
        @Mapping("ABSENT_INTEGER")
        Integer absentInteger;
        @Mapping("ABSENT_DOUBLE")
        Double absentDouble;
        @Mapping("ABSENT_LEVEL")
        TransferLevel absentLevel;
        @Mapping("ABSENT_CODE")
        Code absentCode;
        @Mapping("ABSENT_MAP")
        Map<String, String> absentMap;

        /**
         * Sets both codes a header check needs. "0" is the code DefaultExceptionRule lets pass, as
         * exceptionRules shows.
         */
        Sheet header(String boClCode) {
            this.boClCode = boClCode;
            this.boClDetailCode = "D01";
            return this;
        }
    }

    /**
     * An int field cannot hold a missing value, so mapping output into this class fails in
     * commandErrors.
     */
    public static class PrimitiveSheet {
        @Mapping("COUNT")
        int count;
    }

    @Autowired
    private ScenarioExecutor scenarioExecutor;

    @Autowired
    private RequestEvent requestEvent;

    @Autowired
    private RequestEventProcess requestEventProcess;

    @BeforeEach
    void request() {
        // endRequest unbinds this request, so the next test on the same thread does not inherit
        // it.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
    }

    @AfterEach
    void endRequest() {
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void executesScenarioAndMapsItsOutput() {
        Sheet input = new Sheet().header("0");
        // The name combines characters such as 髙 and ① with the & and % signs and a CR LF pair, to
        // exercise both charset and escaping.
        input.name = "髙橋 & ①100%\r\n次";
        input.count = 42;
        input.rate = 1.5;
        input.level = TransferLevel.WARNING;
        input.items = new LinkedHashMap<>(Map.of("1", "a"));
        input.table = Map.of("r1", Map.of("c1", "x", "c2", "y"));
        input.code = new Code("C-1");
        input.nested.key = "nested";

        // Legm calls take their command from scenario.command.legm, and the session-id supplier
        // sends SID1. DefaultExceptionRule throws unless BO_CL_CODE is 0.
        Sheet out = scenarioExecutor.execute(new ASPFunctionCallLegm("_S_Test"), input, Sheet.class,
                new PersonalSessionIDAuthentication(() -> "SID1"), new DefaultExceptionRule("failed", TestControllers.TEAM));

        assertEquals("src/test/resources/scenario/echo-scenario", out.command);
        // The script reports its arguments joined by commas: the scenario name, an empty field and
        // un_initialized.
        assertEquals("_S_Test,,un_initialized", out.args);
        // Builds the expected NAME_HEX from the bytes the script received. The name arrives as
        // NAME=value with & as %26, % as %25, CR as %0D and LF as %0A, encoded in extended EUC-JP
        // and ended by one newline.
        StringBuilder hex = new StringBuilder();
        for (byte b : "NAME=髙橋 %26 ①100%25%0D%0A次\n".getBytes(EucJpExtensionSingleton.INSTANCE.getInstance())) {
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), out.nameHex);
        // Although the name was escaped on the way out, it comes back unchanged, so mapped output
        // is unescaped again.
        assertEquals(input.name, out.name);
        assertEquals(42, out.count);
        assertEquals(1.5, out.rate);
        assertEquals(TransferLevel.WARNING, out.level);
        assertEquals(Map.of("1", "a"), out.items);
        assertEquals(Map.of("r1", Map.of("c1", "x", "c2", "y")), out.table);
        assertEquals("C-1", out.code.value);
        assertEquals("nested", out.nested.key);
        assertEquals("0", out.header.getBOCLCode().getValue());
        assertEquals("D01", out.header.getBOCLDetailCode().getValue());
        assertEquals("1", out.authMethod);
        assertEquals("SID1", out.sid);
        assertEquals("tpde4", out.snrlog);
        assertEquals("tpde4", out.cmplog);
        // A missing key gives "" for a String and an empty map for a Map, but null for Integer,
        // Double, the enum and Code.
        assertEquals("", out.absentString);
        assertEquals(Map.of(), out.absentMap);
        assertNull(out.absentInteger);
        assertNull(out.absentDouble);
        assertNull(out.absentLevel);
        assertNull(out.absentCode);
    }

    @Test
    void commandComesFromThePropertyTheCallNames() {
        // MemLegm reads scenario.command.memlegm, the ./-prefixed path, and NoAuthentication sends
        // auth method 9.
        Sheet out = scenarioExecutor.execute(new ASPFunctionCallMemLegm("_S_Mem"), new Sheet().header("0"), Sheet.class,
                new NoAuthentication(), new NothingExceptionRule());
        assertEquals("./src/test/resources/scenario/echo-scenario", out.command);
        assertEquals("9", out.authMethod);

        // A plain ASPFunctionCall with a scenario the script does not know. NothingExceptionRule
        // lets the failure header through, so the refusal is read from BO_CL_CODE 9 and the detail
        // info.
        Sheet refused = scenarioExecutor.execute(new ASPFunctionCall("_S_Unknown"), new Sheet(), Sheet.class,
                new NoAuthentication(), new NothingExceptionRule());
        assertEquals("9", refused.header.getBOCLCode().getValue());
        assertEquals("unknown scenario: _S_Unknown", refused.header.getBOCLDetailInfo().getValue());
    }

    /**
     * Builds a header from KEY=value lines, in the same form a script's output takes.
     */
    private static BobioHeader header(String... lines) {
        BobioInputData data = new BobioInputData();
        for (String line : lines) {
            data.put(line);
        }
        return data.createBobioHeader();
    }

    @Test
    void exceptionRules() {
        // BO_CL_CODE 1 fails DefaultExceptionRule, and the message is the rule's text followed by
        // both codes.
        DefaultScenarioException e = assertThrows(DefaultScenarioException.class,
                () -> new DefaultExceptionRule("failed", TestControllers.TEAM).verify(header("BO_CL_CODE=1", "BO_CL_DETAIL_CODE=D9")));
        assertTrue(e.getMessage().startsWith("failed BO_CL_CODE:1 BO_CL_DETAIL_CODE:D9"), e.getMessage());
        // A one-slot array lets the anonymous SendAlarmMail record the identifier it was handed.
        AlarmIdentifier[] sent = new AlarmIdentifier[1];
        // This exception's transfer goes through sendMailAlarm with the rule's TEAM identifier;
        // sendMailHios records nothing.
        e.createExceptionTransfer().sendMail(new SendAlarmMail() {
            @Override
            public void sendMailHios(AlarmIdentifier alarmIdentifier, String content) {
            }

            @Override
            public void sendMailAlarm(AlarmIdentifier alarmIdentifier, String content) {
                sent[0] = alarmIdentifier;
            }
        }, new TransferMassageCreator(requestEvent, requestEventProcess));
        assertSame(TestControllers.TEAM, sent[0]);
        assertTrue(new DefaultExceptionRule("failed", TestControllers.TEAM).verify(header("BO_CL_CODE=0")));
        NotFoundExceptionRule notFound = new NotFoundExceptionRule("failed", TestControllers.TEAM);
        // NotFoundExceptionRule accepts 1 as well as 0, but it still rejects 2.
        assertTrue(notFound.verify(header("BO_CL_CODE=0")) && notFound.verify(header("BO_CL_CODE=1")));
        assertThrows(DefaultScenarioException.class, () -> notFound.verify(header("BO_CL_CODE=2")));
    }

    @Test
    void headerVerifiesItsCodes() {
        // Three failures: a missing BO_CL_CODE reports an empty value, a non-numeric one reports
        // that value, and a valid code without BO_CL_DETAIL_CODE reports the missing detail code.
        assertEquals("BO_CL_CODEが返されていません。value=",
                assertThrows(ScenarioSystemException.class, () -> header("BO_CL_DETAIL_CODE=D").verify()).getMessage());
        assertEquals("BO_CL_CODEが数値以外を返しました。value=A1",
                assertThrows(ScenarioSystemException.class, () -> header("BO_CL_CODE=A1", "BO_CL_DETAIL_CODE=D").verify()).getMessage());
        assertEquals("BO_CL_DETAIL_CODEが返されていません",
                assertThrows(ScenarioSystemException.class, () -> header("BO_CL_CODE=0").verify()).getMessage());
    }

    @Test
    void stderrOutputFailsTheCall() {
        Sheet input = new Sheet().header("0");
        input.stderr = "broken";
        // Text on the command's stderr fails the call with a CommandException that quotes that
        // text.
        CommandException e = assertThrows(CommandException.class, () -> scenarioExecutor.execute(new ASPFunctionCallLegm("_S_Test"),
                input, Sheet.class, new NoAuthentication(), new NothingExceptionRule()));
        assertTrue(e.getMessage().contains("標準エラー出力 ＝ [broken"), e.getMessage());
    }

    /**
     * Preset for the direct command tests: the given program with scenario _S_Test and R1, fed a
     * Sheet with header code 0 and no authentication.
     */
    private static CommandExecutorBuilder builder(String command) {
        return CommandExecutorBuilder.getInstance().setCommandLine(command, "_S_Test", "R1")
                .setInputConverter(new Sheet().header("0"), new NoAuthentication(), new ScenarioEnvironment());
    }

    /** Runs in a JVM of its own without --add-opens: the command starts, then its pid can't be read. */
    public static void main(String[] args) {
        try {
            builder("src/test/resources/scenario/echo-scenario").setOutputConverter(Sheet.class, null).setTimeout(5).build().execute();
        } catch (CommandException e) {
            // Prints whether the failure was the pid lookup message, so the parent JVM can check
            // it.
            System.out.println("pid lookup failed: " + e.getMessage().startsWith("pidの取得に失敗しました"));
        }
        // echo-scenario waits for its stdin, so a command that was not destroyed is still a child here.
        ProcessHandle.current().children().forEach(child -> child.onExit().completeOnTimeout(child, 2, TimeUnit.SECONDS).join());
        // A count of zero shows that the started command was destroyed when the pid lookup failed.
        System.out.println("commands left: " + ProcessHandle.current().children().count());
        // The explicit exit ends this JVM even if non-daemon pool threads are still alive.
        System.exit(0);
    }

    @Test
    void commandErrors() throws Exception {
        // SLEEP 3 set against a 1-second timeout makes the command run past the limit.
        Sheet slow = new Sheet().header("0");
        slow.sleep = "3";
        CommandException timeout = assertThrows(CommandException.class, () -> CommandExecutorBuilder.getInstance()
                .setCommandLine("src/test/resources/scenario/echo-scenario", "_S_Test", "R1")
                .setInputConverter(slow, new NoAuthentication(), new ScenarioEnvironment())
                .setOutputConverter(Sheet.class, null).setTimeout(1).build().execute());
        assertTrue(timeout.getMessage().startsWith("コマンドの実行中にタイムアウトエラーが発生しました"), timeout.getMessage());

        // A program that does not exist fails when the process is created.
        CommandException notStarted = assertThrows(CommandException.class,
                () -> builder("no-such-command").setOutputConverter(Sheet.class, null).setTimeout(5).build().execute());
        assertTrue(notStarted.getMessage().startsWith("外部プロセスの生成に失敗しました"), notStarted.getMessage());

        CommandException primitive = assertThrows(CommandException.class, () -> builder("src/test/resources/scenario/echo-scenario")
                .setOutputConverter(PrimitiveSheet.class, null).setTimeout(5).build().execute());
        assertTrue(primitive.getMessage().contains("int型はnullを保持できないため対応していません。"), primitive.getMessage());

        // Runs main in a child JVM with this classpath and no --add-opens. readAllBytes returns
        // once the child's output ends, so both printed lines are in out.
        Process jvm = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), ScenarioExecutionTest.class.getName()).redirectErrorStream(true).start();
        String out = new String(jvm.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(out.contains("pid lookup failed: true") && out.contains("commands left: 0"), out);
    }

    @Test
    void builderRefusesMissingPartsAndShortTimeout() {
        // build fails when no output converter was set. setTimeout(0) is refused straight away,
        // before build.
        assertThrows(ScenarioSystemException.class, () -> builder("x").setTimeout(5).build());
        assertEquals("シナリオのタイムアウト時間が短すぎます。",
                assertThrows(ScenarioSystemException.class, () -> builder("x").setTimeout(0)).getMessage());
    }
}
