/*
 * Drives the example host through requests and checks what the library records for each one:
 * request-ID log lines, the stored API event row, repository logs, and alarm mails in the outbox.
 * A registered path and client give stored IDs and no alarm; unknown ones give null IDs, a
 * comma-joined API_NAME and one alarm. One test registers a path between two calls, and another
 * sends mails directly through the alarm scenario.
 */
package jp.co.calmebex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.calmebex.lib.component.alarmmail.scenario.ExceptionMailTransferScenario;
import jp.co.calmebex.lib.danger.alarmidentifier.DefaultAlarmIdentifier;
import jp.co.calmebex.lib.danger.alarmmail.scenario.ExceptionMailTransferOutput;
import jp.co.calmebex.lib.danger.alarmmail.scenario.input.HiosMailTransferInput;
import jp.co.calmebex.lib.plugin.alarmmail.SendAlarmMail;

import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class ApiEventTest extends ExampleHostSupport {

    /**
     * The assertions below expect this client to be stored as API_CLIENT_ID 1 when calling /hello.
     */
    private static final String CLIENT = "ispClientDomainIdentifier=example.jp&ispClientPath=/portal";

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    @Autowired
    private SendAlarmMail sendAlarmMail;

    @Autowired
    private ExceptionMailTransferScenario exceptionMailTransferScenario;

    @Test
    void requestLogCarriesRequestIdAndMasksPassword(CapturedOutput output) {
        call(output, "GET", "/hello?password=secret&ispClientServerIdentifier=w1");
        // The request ID must end with 11949, the getASCIIValue form of server identifier w1, and
        // the password parameter must appear masked as xxxxxx.
        Matcher start = Pattern.compile("\\[RequestId:(\\d{17}C02\\d{14}11949)\\] ExampleController#hello\\(\\) start - "
                + "RequestUrl:/hello, RequestParameter:\\(password=xxxxxx, ispClientServerIdentifier=w1, \\), RemoteHost:127.0.0.1, ")
                .matcher(output.getOut());
        assertTrue(start.find(), output.getOut());
        // The end line must carry the same request ID captured from the start line, which ties
        // both lines to one request.
        assertTrue(Pattern.compile("\\[RequestId:" + start.group(1) + "\\] ExampleController#hello\\(\\) end - executeTime : \\d+ms")
                .matcher(output.getOut()).find());
    }

    @Test
    void registeredApiAndClientStoreIdsWithoutAlarm(CapturedOutput output) throws Exception {
        call(output, "GET", "/hello?" + CLIENT);
        Map<String, Object> event = lastEvent();
        assertEquals(1L, event.get("API_ID"));
        assertEquals(1L, event.get("API_CLIENT_ID"));
        // A registered API and client store a single space as API_NAME, not the path text.
        assertEquals(" ", event.get("API_NAME"));
        assertTrue((Long) event.get("TAT") >= 0);
        assertEquals(0, alarmCount());
        // repository log (job 4)
        String log = output.getOut();
        // The repository log prints each parameter in its toString form, e.g. ApiPath(/hello), and
        // the found row, e.g. ApiInfo(ApiId(1), ApiPath(/hello)).
        assertTrue(log.contains("ApiInfoRepository#findByApiPath()") && log.contains("parameter=[ApiPath(/hello), ]")
                && log.contains("result=[ApiInfo(ApiId(1), ApiPath(/hello))]"), log);
        assertTrue(log.contains("parameter=[ApiId(1), ApiClientDomainIdentifier(example.jp), ApiClientPath(/portal), ]")
                && log.contains("result=[ApiClient(ApiClientId(1), ApiId(1), ApiClientDomainIdentifier(example.jp), ApiClientPath(/portal))]"), log);
        assertTrue(log.contains("UseApiEventRepository#registerEvent()") && log.contains("parameter=[ApiEvent(ApiInfo(ApiId(1)"), log);
    }

    @Test
    void unregisteredPathStoresNullIdsAndSendsAlarm(CapturedOutput output) throws Exception {
        call(output, "GET", "/unregistered?" + CLIENT);
        Map<String, Object> event = lastEvent();
        assertNull(event.get("API_ID"));
        assertNull(event.get("API_CLIENT_ID"));
        // For an unknown path, the name joins the path, domain and client path with commas, and
        // the same text appears between colons in the alarm mail.
        assertEquals("/unregistered,example.jp,/portal", event.get("API_NAME"));
        assertEquals(1, alarmCount());
        // Expected mail lines for this alarm; the HIOS mail below expects a different level,
        // message ID and kubun.
        assertTrue(outbox().contains("alarm_level=2\nalarm_msgid=DEFAULT\nhios_msgid=EXAMPLE_ALARM\nerr_subsystem=EXAMPLE\nerr_kubun=1\n"), outbox());
        assertTrue(outbox().contains("[error]") && outbox().contains(":/unregistered,example.jp,/portal:"), outbox());
    }

    @Test
    void unregisteredClientStoresNullClientIdAndSendsAlarm(CapturedOutput output) throws Exception {
        // The path is known but this client is not, so only the client ID is null.
        call(output, "GET", "/hello?ispClientDomainIdentifier=other.jp&ispClientPath=/x");
        Map<String, Object> event = lastEvent();
        assertEquals(1L, event.get("API_ID"));
        assertNull(event.get("API_CLIENT_ID"));
        assertEquals("/hello,other.jp,/x", event.get("API_NAME"));
        assertEquals(1, alarmCount());
        assertTrue(outbox().contains(":/hello,other.jp,/x:"), outbox());
    }

    @Test
    void apiNameIsCutAtHundredBytes(CapturedOutput output) {
        call(output, "GET", "/unregistered?ispClientDomainIdentifier=" + "あ".repeat(40) + "&ispClientPath=/p");
        String apiName = (String) lastEvent().get("API_NAME");
        // The bounds match a 100-byte cut if each あ takes three bytes: the 14-byte prefix plus 28
        // characters is 98 bytes, while 29 characters would make 101.
        assertTrue(apiName.startsWith("/unregistered," + "あ".repeat(28)) && !apiName.contains("あ".repeat(29)), apiName);
    }

    @Test
    void pathRegisteredLaterIsFoundAndCachesAreCleared(CapturedOutput output) throws Exception {
        call(output, "GET", "/later?" + CLIENT);
        assertNull(lastEvent().get("API_ID"));
        // These rows are inserted straight over JDBC after the first call, which recorded a null
        // API_ID.
        jdbcTemplate.update("INSERT INTO API (API_ID, API_PATH) VALUES (2, '/later')");
        jdbcTemplate.update("INSERT INTO API_CLIENT VALUES (2, 2, 'example.jp', '/portal')");
        org.apache.ibatis.cache.Cache apiCache = sqlSessionFactory.getConfiguration()
                .getCache("jp.co.calmebex.lib.component.processevent.datasource.api.db.ApiInfoCacheQueryMapper");
        // The first call left entries in the API lookup cache.
        assertTrue(apiCache.getSize() > 0);

        call(output, "GET", "/later?" + CLIENT);
        assertEquals(2L, lastEvent().get("API_ID"));
        assertEquals(2L, lastEvent().get("API_CLIENT_ID"));
        // After the second call, the new IDs are found and the API cache is empty.
        assertEquals(0, apiCache.getSize());
        // Only the first call, made before registration, raised an alarm.
        assertEquals(1, alarmCount());
    }

    @Test
    void hiosMailAndRefusedMail() throws Exception {
        // The mail is sent outside any HTTP call, so a mock request is bound to the current thread
        // and removed in finally so that later tests start without it.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        try {
            sendAlarmMail.sendMailHios(DefaultAlarmIdentifier.DEFAULT, "hios & 100%\r\nline");
            // substring skips the outbox's first line; the rest must match exactly, with the CR
            // LF, & and % in err_info kept as given.
            assertEquals("alarm_level=3\nalarm_msgid=DEFAULT\nhios_msgid=EXAMPLE_HIOS\nerr_subsystem=EXAMPLE\nerr_kubun=0\n"
                    + "err_info=hios & 100%\r\nline\n", outbox().substring(outbox().indexOf('\n') + 1));

            // A null err_info makes the scenario refuse, returning code 9 and the detail text
            // instead of delivering a mail.
            ExceptionMailTransferOutput refused = exceptionMailTransferScenario.send(new HiosMailTransferInput("ID", "HIOS", "SUB", null));
            assertEquals("9", refused.getBobioHeader().getBOCLCode().getValue());
            assertEquals("err_info is missing: nothing delivered", refused.getBobioHeader().getBOCLDetailInfo().getValue());
            // The count stays at 1 because only the HIOS mail above was sent.
            assertEquals(1, alarmCount());
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }
}
