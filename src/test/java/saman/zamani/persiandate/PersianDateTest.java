/*
 * Checks PersianDate and PersianDateFormat against known dates: Gregorian to Jalali and back at
 * month and year ends, leap years and month lengths, day and month arithmetic that rolls over, and
 * the format patterns. The helpers build every date the same way, so each test compares only
 * formatted strings or plain numbers.
 */
package saman.zamani.persiandate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Jalali calendar rules of the PersianDate stand-in that every date on every screen goes through. */
public class PersianDateTest {

    /**
     * Takes a 1-based month, since GregorianCalendar counts months from 0. The time is fixed at
     * 12:00 in the default time zone, which is why the format test expects "12:00".
     */
    private static PersianDate gregorian(int year, int month, int day) {
        return new PersianDate(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
    }

    private static PersianDate jalali(int year, int month, int day) {
        PersianDate date = gregorian(2000, 1, 1);
        // The day goes to 1 before the year and month change, so a start day that the new month
        // lacks cannot carry into the next month. The 1404/07/31 case below shows that such a day
        // does carry.
        date.setShDay(1);
        date.setShYear(year);
        date.setShMonth(month);
        date.setShDay(day);
        return date;
    }

    private static String ymd(PersianDate date) {
        return PersianDateFormat.format(date, "Y/m/d");
    }

    private static String gregorianOf(PersianDate date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        // "%tF" gives yyyy-MM-dd in the default zone, the same form as the left side of each pair.
        return String.format("%tF", calendar);
    }

    @Test
    public void convertsBothWaysAtMonthAndYearEdges() {
        // Each pair sits on a month or year edge. 1402 and 1404 end on Esfand 29 and 1403 ends on
        // Esfand 30, so Nowruz falls on 2024-03-20 and 2025-03-21 but on 2026-03-21 again.
        String[][] pairs = {
                {"2024-03-19", "1402/12/29"}, {"2024-03-20", "1403/01/01"},
                {"2024-09-21", "1403/06/31"}, {"2024-09-22", "1403/07/01"},
                {"2025-03-20", "1403/12/30"}, {"2025-03-21", "1404/01/01"},
                {"2026-03-20", "1404/12/29"}, {"2026-03-21", "1405/01/01"}};
        for (String[] pair : pairs) {
            String[] g = pair[0].split("-");
            String[] j = pair[1].split("/");
            assertEquals(pair[1], ymd(gregorian(Integer.parseInt(g[0]), Integer.parseInt(g[1]), Integer.parseInt(g[2]))));
            assertEquals(pair[0], gregorianOf(jalali(Integer.parseInt(j[0]), Integer.parseInt(j[1]), Integer.parseInt(j[2]))));
        }
    }

    @Test
    public void leapYearsGiveEsfandThirtyDays() {
        // isLeap takes the year as an argument, so any date can answer it.
        PersianDate date = new PersianDate();
        assertTrue(date.isLeap(1399));
        assertTrue(date.isLeap(1403));
        assertFalse(date.isLeap(1404));
        assertEquals(30, jalali(1403, 12, 1).getMonthDays());
        assertEquals(29, jalali(1404, 12, 1).getMonthDays());
        assertEquals(31, jalali(1404, 6, 1).getMonthDays());
        assertEquals(30, jalali(1404, 7, 1).getMonthLength());
    }

    @Test
    public void addingDaysAndMonthsRunsAcrossMonthsAndYears() {
        // 1403/06/30 plus one day is 06/31, the last day of Shahrivar, and one more day gives
        // 07/01.
        assertEquals("1403/07/01", ymd(jalali(1403, 6, 30).addDay(2)));
        assertEquals("1404/01/01", ymd(jalali(1403, 12, 30).addDay(1)));
        assertEquals("1403/12/30", ymd(jalali(1404, 1, 1).addDay(-1)));
        // A month past 12 moves into the next year; a day past the month's end into the next month.
        assertEquals("1405/01/01", ymd(jalali(1404, 12, 1).setShMonth(13)));
        assertEquals("1404/08/01", ymd(jalali(1404, 7, 31)));
    }

    @Test
    public void formatsThePatternsTheScreensUse() {
        PersianDate nowruz = gregorian(2024, 3, 20);
        // 2024-03-20 is a Wednesday, "j" gives the day without a leading zero, and "F" gives the
        // month's name.
        assertEquals("چهارشنبه 1 فروردین 1403", PersianDateFormat.format(nowruz, "l j F Y"));
        assertEquals("1403 فروردین", new PersianDateFormat("Y F").format(nowruz));
        // The static and the instance format are each tried once, and "H:i" shows the noon fixed
        // by gregorian.
        assertEquals("12:00 1403/01/01", new PersianDateFormat("H:i Y/m/d").format(nowruz));
    }
}
