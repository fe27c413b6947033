/*
 * Base class for the example host tests. It boots the application together with the test
 * controllers on a random port, points both scenario command properties at the echo script, and
 * captures console output. Each test starts with the alarm outbox file removed. Requests go
 * through call, which blocks until a new interceptor end line appears in the captured output.
 * Tests then inspect that output, the newest USE_API_EVENT row or the outbox text.
 */
package jp.co.calmebex.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Requests to the example host, with what they leave behind: the log, the event table and the
 * alarm outbox of the scenario stand-in.
 */
@SpringBootTest(classes = { ExampleApplication.class, TestControllers.class },
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = { "scenario.command.legm=src/test/resources/scenario/echo-scenario",
                "scenario.command.memlegm=./src/test/resources/scenario/echo-scenario" })
@ExtendWith(OutputCaptureExtension.class)
abstract class ExampleHostSupport {

    // The path is relative, so it resolves against the working directory the tests run from.
    static final Path OUTBOX = Paths.get("target/alarm-outbox.txt");

    @Autowired
    TestRestTemplate restTemplate;

    @Autowired
    JdbcTemplate jdbcTemplate;

    @BeforeEach
    void clearOutbox() throws IOException {
        // Clearing the file before each test makes alarmCount count only that test's alarms. A
        // missing file is not an error here.
        Files.deleteIfExists(OUTBOX);
    }

    static String outbox() throws IOException {
        // A missing file reads as empty text, so alarmCount gives 0 before any alarm is written.
        return Files.exists(OUTBOX) ? new String(Files.readAllBytes(OUTBOX), StandardCharsets.UTF_8) : "";
    }

    static int alarmCount() throws IOException {
        // Counts alarm markers. Limit -1 keeps trailing empty pieces, so "a=== alarmb=== alarm"
        // splits into 3 pieces and counts 2, while "" splits into 1 piece and counts 0.
        return outbox().split("=== alarm", -1).length - 1;
    }

    /** Sends a request and waits until ApiInterceptor has finished with it (its end line). */
    Map<?, ?> call(CapturedOutput output, String method, String url) {
        // Counts the end lines printed before this request, so the loop below waits for one more.
        // For example, 2 earlier end lines give 3 pieces here, and the loop runs until the split
        // gives more than 3.
        int ends = output.getOut().split(" end - executeTime", -1).length;
        Map<?, ?> body = "GET".equals(method) ? restTemplate.getForObject(url, Map.class)
                : restTemplate.postForObject(url, null, Map.class);
        // The end line can be printed after the body has arrived, so the output is polled every 50
        // ms for up to 20 seconds. If no new end line appears in that time, the test fails.
        long deadline = System.currentTimeMillis() + 20000;
        while (output.getOut().split(" end - executeTime", -1).length == ends) {
            assertTrue(System.currentTimeMillis() < deadline, "no end line for " + url);
            sleep();
        }
        return body;
    }

    Map<String, Object> lastEvent() {
        // Treats the highest USE_API_EVENT_ID as the row of the latest request.
        return jdbcTemplate.queryForMap("SELECT * FROM USE_API_EVENT ORDER BY USE_API_EVENT_ID DESC LIMIT 1");
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Interruption becomes an unchecked exception, so call needs no checked throws clause.
            throw new IllegalStateException(e);
        }
    }
}
