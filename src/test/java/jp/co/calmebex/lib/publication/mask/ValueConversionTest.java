/*
 * Unit checks for three static helpers: masking values under password-like keys, converting API
 * form values to enums, and converting scenario values to enums.
 */
package jp.co.calmebex.lib.publication.mask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.danger.scenario.utility.EnumConverterForScenario;
import jp.co.calmebex.lib.publication.enumeration.checkable.CheckResult;
import jp.co.calmebex.lib.publication.form.EnumApiValueConverter;

import org.junit.jupiter.api.Test;

class ValueConversionTest {

    @Test
    void masksOnlyPasswordKeys() {
        // Masking writes one x per character, so "secret" becomes six. userPassword, PWD and pwd
        // are masked, name is not, and a null value prints as the text null.
        assertEquals("xxxxxx", MaskExecutor.executeIfRequiredMask("userPassword", "secret"));
        assertEquals("xxx", MaskExecutor.executeIfRequiredMask("PWD", "abc"));
        assertEquals("bob", MaskExecutor.executeIfRequiredMask("name", "bob"));
        assertEquals("null", MaskExecutor.executeIfRequiredMask("pwd", null));
        // execute wraps the masked value in the simple name of the given type.
        assertEquals("String(xxx)", MaskExecutor.execute("abc", String.class));
    }

    @Test
    void convertsApiValueAndRejectsUnknown() {
        // The API form value must match exactly: "ng" converts, while "NG" throws with the form
        // value in the message.
        assertEquals(CheckResult.NG, EnumApiValueConverter.convert(CheckResult.class, "ng"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> EnumApiValueConverter.convert(CheckResult.class, "NG"));
        assertEquals("CheckResultのForm値からドメインオブジェクトへの変換に失敗しました。[FormValue:NG]", e.getMessage());
    }

    @Test
    void convertsScenarioValue() {
        assertEquals(TransferLevel.WARNING, EnumConverterForScenario.convert(TransferLevel.class, "warn"));
        // Scenario conversion matches the scenario code "warn" rather than the constant name, and
        // returns null for an unknown value instead of throwing.
        assertNull(EnumConverterForScenario.convert(TransferLevel.class, "WARNING"));
    }
}
