/*
 * Drives the host's error handling end to end. Each test hits a path that throws one kind of
 * exception, fails in a filter, matches no handler, or fails form validation. It then checks the
 * JSON body, the log line at the expected level and what the alarm outbox holds. Before each test,
 * four /throw paths get API and API_CLIENT rows matching the shared client query.
 */
package jp.co.calmebex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class ExceptionHandlingTest extends ExampleHostSupport {

    /**
     * The client domain and path here match the API_CLIENT rows merged in registerPaths.
     */
    private static final String CLIENT = "?ispClientDomainIdentifier=example.jp&ispClientPath=/portal";

    @BeforeEach
    void registerPaths() {
        // The kinds sit at indexes 0 to 3, so they get ids 10 to 13. The status, statusandlist and
        // list paths get no rows.
        String[] kinds = { "other", "alarm", "hios", "notransfer" };
        for (int i = 0; i < kinds.length; i++) {
            // MERGE with KEY inserts or updates by API_ID, so repeating it before every test does
            // not fail on duplicate keys.
            jdbcTemplate.update("MERGE INTO API KEY (API_ID) VALUES (?, ?)", 10 + i, "/throw/" + kinds[i]);
            // Both id values are 10 + i, and the domain and path are the ones CLIENT sends.
            jdbcTemplate.update("MERGE INTO API_CLIENT KEY (API_CLIENT_ID) VALUES (?, ?, 'example.jp', '/portal')", 10 + i, 10 + i);
        }
    }

    private static boolean logged(CapturedOutput output, String level, String exception) {
        // Matches a line of the given level with a request id of 17 digits, then C02, then 14
        // digits, followed by the exception text and the start of the stack trace summary. The
        // exception text is inserted into the regex unescaped, so callers pass text without regex
        // metacharacters.
        return Pattern.compile(level + " .*: +\\[RequestId:\\d{17}C02\\d{14}\\] " + exception + " \\[StackTraceSummary:")
                .matcher(output.getOut()).find();
    }

    @Test
    void plainExceptionIsLoggedMailedAndAnsweredAsSystemError(CapturedOutput output) throws Exception {
        Map<?, ?> body = call(output, "GET", "/throw/other" + CLIENT);
        // A plain exception answers system_error and carries the exception's own message.
        assertEquals(Map.of("statusCode", "system_error", "message", "boom"), body);
        assertTrue(logged(output, "ERROR", "IllegalStateException - boom"), output.getOut());
        assertEquals(1, alarmCount());
        // Level 2 with the DEFAULT id; the hios case below uses level 3.
        assertTrue(outbox().contains("alarm_level=2\nalarm_msgid=DEFAULT\n"), outbox());
        assertTrue(outbox().contains("err_info=[error]") && outbox().contains(":IllegalStateException:"), outbox());
    }

    @Test
    void alarmExceptionUsesItsOwnIdentifier(CapturedOutput output) throws Exception {
        call(output, "GET", "/throw/alarm" + CLIENT);
        // The thrown class is anonymous, so the match only starts at the " - " separator before
        // the message.
        assertTrue(logged(output, "ERROR", " - alarm"), output.getOut());
        assertEquals(1, alarmCount());
        // The alarm uses the exception's TEAM identifier instead of DEFAULT and adds a hios_msgid
        // line.
        assertTrue(outbox().contains("alarm_level=2\nalarm_msgid=TEAM_A\nhios_msgid=EXAMPLE_ALARM\n"), outbox());
    }

    @Test
    void hiosExceptionSendsFatalHiosMail(CapturedOutput output) throws Exception {
        call(output, "GET", "/throw/hios" + CLIENT);
        assertTrue(logged(output, "ERROR", " - hios"), output.getOut());
        assertEquals(1, alarmCount());
        assertTrue(outbox().contains("alarm_level=3\nalarm_msgid=TEAM_A\nhios_msgid=EXAMPLE_HIOS\nerr_subsystem=EXAMPLE\nerr_kubun=0\nerr_info=[fatal]"), outbox());
    }

    @Test
    void noTransferExceptionIsLoggedAtInfoOnly(CapturedOutput output) throws Exception {
        call(output, "GET", "/throw/notransfer" + CLIENT);
        // A no-transfer exception is logged at INFO and writes no alarm.
        assertTrue(logged(output, "INFO", " - notransfer"), output.getOut());
        assertEquals(0, alarmCount());
    }

    @Test
    void errorStatusAndErrorListResponses(CapturedOutput output) {
        Map<String, Object> errorStatus = Map.of("status", "conflict", "message", "already registered");
        // Status and StatusAndList give the same body, so StatusAndList's error list does not
        // appear in the response.
        assertEquals(Map.of("statusCode", "business_error", "errorStatus", errorStatus), call(output, "GET", "/throw/status" + CLIENT));
        assertTrue(output.getOut().contains("[status:conflict, message:already registered]"));
        assertEquals(Map.of("statusCode", "business_error", "errorStatus", errorStatus), call(output, "GET", "/throw/statusandlist" + CLIENT));
        // ErrorList has no status code, so the body falls back to system_error and carries the
        // list.
        assertEquals(Map.of("statusCode", "system_error", "errorList", List.of("e1", "e2")), call(output, "GET", "/throw/list" + CLIENT));
        assertTrue(output.getOut().contains("[errorList:{e1}{e2}]"));
    }

    @Test
    void containerErrorGoesThroughErrorApi(CapturedOutput output) throws Exception {
        // The filter throws before any controller runs. The container then forwards to the error
        // path, which still answers 200 with a system_error body.
        ResponseEntity<Map> response = restTemplate.postForEntity("/filter-failure", null, Map.class);
        assertEquals(HttpStatus.OK, response.getStatusCode());
        assertEquals(Map.of("statusCode", "system_error", "message", "failed in a filter"), response.getBody());
        assertTrue(logged(output, "ERROR", "IllegalArgumentException - failed in a filter"), output.getOut());
        assertTrue(outbox().contains(":IllegalArgumentException:"), outbox());
    }

    @Test
    void unservedPathReachesErrorApiWithoutException(CapturedOutput output) throws Exception {
        // An unmapped path reaches ErrorApi at /error with no exception attached, which gives the
        // fixed "no exception" message.
        ResponseEntity<Map> response = restTemplate.postForEntity("/nowhere", null, Map.class);
        assertEquals(HttpStatus.OK, response.getStatusCode());
        assertEquals(Map.of("statusCode", "system_error", "message", "no exception"), response.getBody());
        assertTrue(output.getOut().contains("ErrorApi#invoke() start - RequestUrl:/error"), output.getOut());
    }

    @Test
    void goodFormIsAccepted(CapturedOutput output) throws Exception {
        // The valid values include the leap day 20240229 and the last second of 2024.
        Map<?, ?> body = call(output, "POST", "/hello" + CLIENT + "&date=20240229&dateTime=20241231235959&yearMonth=202412&name=taro");
        assertEquals(Map.of("message", "registered taro"), body);
        assertEquals(0, alarmCount());
    }

    @Test
    void rejectedFormAnswersErrorListAndSendsOneAlarm(CapturedOutput output) throws Exception {
        // Three fields are rejected. date is not in yyyyMMdd form, 20230229 is no real day because
        // 2023 is not a leap year, and name is empty; yearMonth passes.
        Map<?, ?> body = call(output, "POST", "/hello" + CLIENT + "&date=2024-2-1&dateTime=20230229000000&yearMonth=202412&name=");
        assertEquals("validation_error", body.get("statusCode"));
        List<?> errors = (List<?>) body.get("errorList");
        assertEquals(3, errors.size());
        assertTrue(errors.contains(Map.of("validatedObject", "helloForm", "validatedField", "date", "rejectedReason", "FormatDate",
                "rejectedValue", "2024-2-1", "message", "日付文字列（yyyyMMdd）を指定してください。")), errors.toString());
        assertTrue(errors.toString().contains("validatedField=dateTime") && errors.toString().contains("validatedField=name"), errors.toString());
        // The rejected form writes exactly one alarm, raised as AlarmValidationException, and the
        // log holds no empty errorList entry.
        assertEquals(1, alarmCount());
        assertTrue(outbox().contains(":AlarmValidationException:"), outbox());
        assertFalse(output.getOut().contains("[errorList:]"));
    }
}
