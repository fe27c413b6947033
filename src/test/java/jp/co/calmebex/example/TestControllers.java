/*
 * Extra beans imported into the host for the tests. They are a controller answering two plain GET
 * paths, a controller that throws an exception chosen by the path segment, and a servlet filter
 * that throws for one URI. Status, StatusAndList and ErrorList are exceptions carrying an error
 * status, a status code or an error list. Their fixed values are what the tests compare against.
 */
package jp.co.calmebex.example;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;
import jp.co.calmebex.lib.publication.exception.errorlist.HasErrorList;
import jp.co.calmebex.lib.publication.exception.errorstatus.ErrorStatus;
import jp.co.calmebex.lib.publication.exception.errorstatus.HasErrorStatus;
import jp.co.calmebex.lib.publication.exception.statuscode.HasStatusCode;
import jp.co.calmebex.lib.publication.exception.type.AlarmException;
import jp.co.calmebex.lib.publication.exception.type.HiosException;
import jp.co.calmebex.lib.publication.exception.type.NoTransferException;

import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * What a service adds of its own in the tests: paths not in the API table, controllers that throw
 * the service's exceptions, and a filter that fails before any controller.
 */
@Import({ TestControllers.Paths.class, TestControllers.Throwing.class, TestControllers.FailingFilter.class })
class TestControllers {

    // Alarm identifier shared by the throwing controller and the scenario rule tests, which
    // compare it by identity and expect TEAM_A in the outbox.
    static final AlarmIdentifier TEAM = () -> "TEAM_A";

    // Carries both an error status and a status code, so the response becomes business_error with
    // the conflict status.
    static class Status extends RuntimeException implements HasErrorStatus, HasStatusCode {
        Status() {
            super("status");
        }

        @Override
        public ErrorStatus getErrorStatus() {
            return new ErrorStatus() {
                @Override
                public String getStatus() {
                    return "conflict";
                }

                @Override
                public String getMessage() {
                    return "already registered";
                }
            };
        }

        @Override
        public String getStatusCode() {
            return "business_error";
        }
    }

    // Adds an error list to Status, but the response still shows only the status.
    static class StatusAndList extends Status implements HasErrorList {
        @Override
        public List<?> getErrorList() {
            return List.of("e1");
        }
    }

    // Has an error list but no status code, so the response falls back to system_error.
    static class ErrorList extends RuntimeException implements HasErrorList {
        ErrorList() {
            super("list");
        }

        @Override
        public List<?> getErrorList() {
            return List.of("e1", "e2");
        }
    }

    @RestController
    static class Paths {
        @GetMapping({ "/unregistered", "/later" })
        Map<String, String> get() {
            return Map.of("message", "ok");
        }
    }

    @RestController
    static class Throwing {
        @GetMapping("/throw/{kind}")
        Map<String, String> fail(@PathVariable String kind) {
            // kind is the last path segment. Any kind not listed, such as other, throws
            // IllegalStateException("boom").
            switch (kind) {
            case "alarm":
                // Each library exception type is thrown as an empty anonymous subclass. The alarm
                // and hios kinds carry TEAM, while notransfer takes only a message.
                throw new AlarmException("alarm", TEAM) {
                };
            case "hios":
                throw new HiosException("hios", TEAM) {
                };
            case "notransfer":
                throw new NoTransferException("notransfer") {
                };
            case "status":
                throw new Status();
            case "statusandlist":
                throw new StatusAndList();
            case "list":
                throw new ErrorList();
            default:
                throw new IllegalStateException("boom");
            }
        }
    }

    // Imported as a bean, so Spring Boot registers it in the servlet filter chain, where it runs
    // ahead of the controllers.
    static class FailingFilter implements Filter {
        @Override
        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
                throws IOException, ServletException {
            // Only the exact URI /filter-failure throws; every other request passes through
            // unchanged.
            if (((HttpServletRequest) request).getRequestURI().equals("/filter-failure")) {
                throw new IllegalArgumentException("failed in a filter");
            }
            chain.doFilter(request, response);
        }
    }
}
