/*
 * Exposes a greeting endpoint and a form endpoint that runs the library's date and value-object
 * constraints. GET answers without validation. POST binds request parameters into HelloForm,
 * validates them, and passes the binding result to the alarm verifier before reading the name.
 */
package jp.co.calmebex.example;

import java.util.Map;

import jp.co.calmebex.lib.plugin.validationverifier.AlarmValidationVerifier;
import jp.co.calmebex.lib.publication.validation.FormatDate;
import jp.co.calmebex.lib.publication.validation.FormatDateTime;
import jp.co.calmebex.lib.publication.validation.FormatYearMonth;
import jp.co.calmebex.lib.publication.validation.ValueObjectNotEmpty;
import lombok.Data;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The example service's own API.
 */
@RestController
public class ExampleController {

    @Autowired
    private AlarmValidationVerifier alarmValidationVerifier;

    @GetMapping("/hello")
    public Map<String, String> hello(@RequestParam(defaultValue = "world") String name) {
        // With no name parameter, the default produces {message=hello world}.
        return Map.of("message", "hello " + name);
    }

    /**
     * Because a BindingResult parameter follows the form, validation failures are collected there
     * instead of rejecting the request before this method runs.
     */
    @PostMapping("/hello")
    public Map<String, Object> register(@Validated HelloForm form, BindingResult bindingResult) {
        alarmValidationVerifier.verify(bindingResult);
        return Map.of("message", "registered " + form.getName().getValue());
    }

    @Data
    public static class HelloForm {
        @FormatDate
        private String date;
        @FormatDateTime
        private String dateTime;
        @FormatYearMonth
        private String yearMonth;
        @ValueObjectNotEmpty
        private Name name;
    }

    @Data
    public static class Name {
        private final String value;
    }
}
