/*
 * Pins the phone and e-mail checks with accepted and refused examples. A phone needs exactly 11
 * digits: "128…" and lengths 10 and 12 fail, as does an empty string. An address needs a name, an
 * @ and a dotted domain, and no space.
 */
package news.cnr.cn.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks login, registration and the e-mail change rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {
    @Test
    public void mobileNumbersHaveElevenDigitsFrom13To19() {
        assertTrue(Validation.isMobile("13800138000"));
        assertTrue(Validation.isMobile("19912345678"));
        // Starting with 12 is refused even with 11 digits.
        assertFalse(Validation.isMobile("12800138000"));
        assertFalse(Validation.isMobile("1380013800"));
        assertFalse(Validation.isMobile("138001380001"));
        assertFalse(Validation.isMobile(""));
    }

    @Test
    public void mailNeedsNameAtAndDottedDomain() {
        assertTrue(Validation.isMailStr("cat@example.com"));
        assertTrue(Validation.isMailStr("a.b+c@mail.example.cn"));
        assertFalse(Validation.isMailStr("cat@example"));
        assertFalse(Validation.isMailStr("cat.example.com"));
        // A space in the name makes the address fail.
        assertFalse(Validation.isMailStr("cat @example.com"));
    }
}
