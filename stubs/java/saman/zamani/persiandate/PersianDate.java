/*
 * Stand-in for saman.zamani.persiandate.PersianDate (PersianDate library, not served by any
 * registry): a point in time read and set in the Jalali (Solar Hijri) calendar. Only the members
 * the app calls. Conversion uses the 33-year break table of the Jalali calendar arithmetic; the
 * time of day and the Gregorian date come from java.util.Calendar in the default time zone.
 */
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PersianDate {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Indexed by Calendar.DAY_OF_WEEK (1 = Sunday). */
    private static final String[] DAY_NAMES = {"", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه",
            "پنجشنبه", "جمعه", "شنبه"};
    /** Jalali years at which the 33-year leap cycle restarts. */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private final Calendar calendar = new GregorianCalendar();
    private int shYear, shMonth, shDay;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long timeInMilliSecond) {
        calendar.setTimeInMillis(timeInMilliSecond);
        readJalali();
    }

    public long getTime() {
        return calendar.getTimeInMillis();
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    /** A month outside 1..12 moves the year; a day past the month's end runs into the next month. */
    public PersianDate setShYear(int year) {
        return setJalali(year, shMonth, shDay);
    }

    public PersianDate setShMonth(int month) {
        return setJalali(shYear, month, shDay);
    }

    public PersianDate setShDay(int day) {
        return setJalali(shYear, shMonth, day);
    }

    public PersianDate setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return afterTimeChange();
    }

    public PersianDate setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
        return afterTimeChange();
    }

    public PersianDate setSecond(int second) {
        calendar.set(Calendar.SECOND, second);
        return afterTimeChange();
    }

    /** Adds whole calendar days (negative to go back), keeping the time of day. */
    public PersianDate addDay(long days) {
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        return afterTimeChange();
    }

    public boolean isLeap(int year) {
        return jalCal(year)[0] == 0;
    }

    /** Length of this date's Jalali month. */
    public int getMonthDays() {
        if (shMonth <= 6) {
            return 31;
        }
        if (shMonth <= 11) {
            return 30;
        }
        return isLeap(shYear) ? 30 : 29;
    }

    public int getMonthLength() {
        return getMonthDays();
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    public String dayName() {
        return DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK)];
    }

    /** {days, hours, minutes, seconds} between this date and now, whichever comes first. */
    public long[] untilToday() {
        return untilToday(new PersianDate());
    }

    /** {days, hours, minutes, seconds} between this date and the given one, counted to the nearest second. */
    public long[] untilToday(PersianDate date) {
        long seconds = Math.round(Math.abs(getTime() - date.getTime()) / 1000.0);
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }

    private PersianDate setJalali(int year, int month, int day) {
        int yearShift = (month > 0 ? month - 1 : month - 12) / 12;
        year += yearShift;
        month -= yearShift * 12;
        int[] g = d2g(j2d(year, month, 1) + day - 1);
        calendar.set(g[0], g[1] - 1, g[2]);
        return afterTimeChange();
    }

    private PersianDate afterTimeChange() {
        readJalali();
        return this;
    }

    private void readJalali() {
        int gy = calendar.get(Calendar.YEAR);
        int jdn = g2d(gy, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int k = jdn - g2d(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) {
                shYear = jy;
                shMonth = 1 + k / 31;
                shDay = k % 31 + 1;
                return;
            }
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (r[0] == 1) {
                k++;
            }
        }
        shYear = jy;
        shMonth = 7 + k / 30;
        shDay = k % 30 + 1;
    }

    /** Julian day number of a Jalali date. */
    private static int j2d(int jy, int jm, int jd) {
        int[] r = jalCal(jy);
        return g2d(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    /**
     * For Jalali year jy: {years since the last leap year (0 = leap), the Gregorian year in which
     * it starts, the March day of 1 Farvardin}.
     */
    private static int[] jalCal(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        if (jy < jp || jy >= BREAKS[BREAKS.length - 1]) {
            throw new IllegalArgumentException("Invalid Jalali year " + jy);
        }
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ++;
        }
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, gy, march};
    }

    /** Julian day number of a Gregorian date. */
    private static int g2d(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    /** {year, month, day} of the Gregorian date of a Julian day number. */
    private static int[] d2g(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gd = i % 153 / 5 + 1;
        int gm = i / 153 % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
