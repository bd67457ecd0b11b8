/*
 * Checks that DateUtils.randomDate stays between its bounds and returns a fixed date when a bound
 * does not parse.
 */
package chong.insect.assistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void randomDateStaysWithinItsBounds() {
        for (int i = 0; i < 50; i++) {
            String date = DateUtils.randomDate("2024-01-01", "2024-01-31");
            // Comparing strings gives date order here because both dates are zero-padded
            // yyyy-MM-dd.
            assertTrue(date, date.compareTo("2024-01-01") >= 0 && date.compareTo("2024-01-31") <= 0);
        }
    }

    @Test
    public void randomDateFallsBackOnInputThatDoesNotParse() {
        assertEquals("2023-02-21", DateUtils.randomDate("yesterday", "2024-01-31"));
    }
}
