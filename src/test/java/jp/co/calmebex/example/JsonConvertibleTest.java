/*
 * Checks that the JSON verifier accepts a plain map and rejects a value Jackson cannot write. It
 * then checks that the fallback template turns that rejection into a system_error body. The
 * template also logs the rejection with its conversion cause and writes one error-level alarm. A
 * mock request is bound to the thread so code reading the current request finds one, and it is
 * unbound in finally.
 */
package jp.co.calmebex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import jp.co.calmebex.lib.component.view.jsonconvertible.JsonConvertibleVerifier;
import jp.co.calmebex.lib.component.view.jsonconvertible.NotJsonConvertibleException;
import jp.co.calmebex.lib.component.view.jsonconvertible.NotJsonConvertibleTemplate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class JsonConvertibleTest extends ExampleHostSupport {

    /** A value that Jackson can't write: it has no properties. */
    static class NoProperties {
    }

    @Autowired
    private JsonConvertibleVerifier jsonConvertibleVerifier;

    @Autowired
    private NotJsonConvertibleTemplate notJsonConvertibleTemplate;

    @Test
    void verifiesAndFallsBack(CapturedOutput output) throws Exception {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        try {
            jsonConvertibleVerifier.verify(Map.of("message", "ok"));
            NotJsonConvertibleException e = assertThrows(NotJsonConvertibleException.class,
                    () -> jsonConvertibleVerifier.verify(Map.of("value", new NoProperties())));

            // The fallback body reuses the exception's own message as its message field.
            Map<?, ?> fallback = notJsonConvertibleTemplate.build(e);
            assertEquals(Map.of("statusCode", "system_error", "message", e.getMessage()), fallback);
            assertTrue(output.getOut().contains("NotJsonConvertibleException - JSON変換中に例外が発生しました。"), output.getOut());
            // The logged cause is Spring's HttpMessageConversionException, wrapped inside
            // NotJsonConvertibleException.
            assertTrue(output.getOut().contains("[Cause:HttpMessageConversionException"), output.getOut());
            assertEquals(1, alarmCount());
            assertTrue(outbox().contains("err_info=[error]") && outbox().contains(":NotJsonConvertibleException:"), outbox());
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }
}
