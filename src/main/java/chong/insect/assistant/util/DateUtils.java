/*
 * Date helpers for "yyyy-MM-dd" strings in the default time zone: today's date, and a random date
 * between two such dates.
 */
package chong.insect.assistant.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class DateUtils {

    public static String getToday() {
        Date today = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(today);

    }

    /**
     * Picks a random instant from the start of beginDate to about the start of endDate, then
     * formats it. For 2023-01-01 and 2023-01-02 the result is one of those two days. A parse
     * failure returns the fixed fallback string.
     */
    public static String randomDate(String beginDate, String endDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date start = format.parse(beginDate);
            Date end = format.parse(endDate);
            long date = randomLong(start.getTime(), end.getTime());
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "2023-02-21";
    }

    public static long randomLong(long begin, long end) {
        Random rand = new Random();
        // nextFloat is in [0,1), so the offset lies between 0 and end-begin. Float precision makes
        // large ranges land on coarse steps.
        long rtnn = begin + (long) (rand.nextFloat() * (end - begin + 1));
        return rtnn;
    }

}
