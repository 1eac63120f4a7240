package modules;

import androidx.annotation.Nullable;

import java.util.Locale;

import saman.zamani.persiandate.PersianDate;

public class xCalendar {

    private static int millisPerDay = 86_400_000, millisPerHour = 3_600_000, millisPerMinute = 60_000;

    /*
    * calculate diff between now (as pivot) & target date and this is why we name it as
    * diffFromNow.
    * @param diffTimestamp target timestamp
    * @param splitWeeks also split the remaining days into weeks
    * @param withTime consider time in calculation ?*/
    public static DateDiff diffFromNow(long diffTimestamp , boolean splitWeeks,boolean withTime){
       // A null pivot makes diffBetween build the pivot date with the no-argument PersianDate
       // constructor instead of from a timestamp.
       return diffBetween(null,diffTimestamp,splitWeeks,withTime);
    }

    /*
    * calculate diff between date1 & date2
    * @param pivotTimestamp date1 timestamp
    * @param diffTimestamp date2 timestamp
    * @param splitWeeks also split the remaining days into weeks
    * @param withTime consider time in calculation ?*/
    public static DateDiff diffBetween(@Nullable Long pivotTimestamp, long diffTimestamp , boolean splitWeeks,boolean withTime){

        PersianDate pivotDate = (pivotTimestamp == null) ? new PersianDate() : new PersianDate(pivotTimestamp);
        PersianDate diffDate = new PersianDate(diffTimestamp);

        if(!withTime){ // remove time
            pivotDate.setHour(0);
            pivotDate.setMinute(0);
            pivotDate.setSecond(0);

            diffDate.setHour(0);
            diffDate.setMinute(0);
            diffDate.setSecond(0);
        }

        // Negative when the target is before the pivot. Only the sign is kept, as isPast; every
        // part below is built from the magnitude.
        long diffTime = diffDate.getTime() - pivotDate.getTime();
        if(!withTime) // snap to whole days so 23 or 25 hour days count as one day
            diffTime = Math.round((double) diffTime / millisPerDay) * millisPerDay;

        boolean isPast = diffTime < 0; // target is before pivot
        // Division truncates toward zero before abs, so both directions give the same whole days.
        // For example, -90_000_000 ms / 86_400_000 gives -1, so diffDay is 1.
        long diffDay = Math.abs(diffTime / millisPerDay);
        // The milliseconds left over after whole days, from 0 to 86_399_999. In the example
        // above, 90_000_000 - 86_400_000 = 3_600_000.
        long remainderMillis = Math.abs(diffTime) - millisPerDay * diffDay;
        // Years and months are counted forward from the earlier of the two dates, whichever side
        // of the pivot the target falls on.
        PersianDate basePersianDate = isPast ? diffDate : pivotDate;

        // For example, 5_430_000 ms gives 1 hour, and the remaining 1_830_000 ms gives 30 minutes.
        // Seconds are dropped.
        long hours = remainderMillis / millisPerHour;
        remainderMillis = remainderMillis - (hours * millisPerHour);
        long minutes = remainderMillis / millisPerMinute;

        // calculate years & months
        long year = 0, month = 0, week = 0, day = 0;

        // calculate days in a year
        if(diffDay >= daysInYear(basePersianDate, 1)){

            // Finds the first offset whose span exceeds diffDay. This relies on daysInYear growing
            // with its offset. For example, with diffDay 800 and spans 365, 730 and 1095, the loop
            // stops at 3, year becomes 2 and 70 days remain.
            int _year = 2; // means: after one year
            while(diffDay >= daysInYear(basePersianDate, _year))
                _year++;

            year = _year - 1;

            // remove year days
            diffDay -= daysInYear(basePersianDate, (int) year);
        }

        // calculate days in a month
        if(diffDay >= daysInMonth(basePersianDate, 1)){

            // Month spans are measured from basePersianDate itself, not from the date reached
            // after the whole years are removed. The remaining diffDay is only compared against
            // them.
            int _month = 2; // means: after one month
            while(diffDay >= daysInMonth(basePersianDate, _month))
                _month++;

            month = _month - 1;
            // remove month days
            diffDay -= daysInMonth(basePersianDate, (int) month);

        }

        // calculate days in 1 week = 7 days
        if(splitWeeks && diffDay >= 7){

            // Weeks are split out only when splitWeeks is true. Otherwise days may reach 7 or more.
            int _week = 2; // means: after one week
            while(diffDay >= (_week * 7))
                _week++;

            week = _week - 1;
            // remove week days
            diffDay -= week * 7;
        }

        // rest of diff days
        if(diffDay >= 1){

            // The loop stops at diffDay + 1, so day always ends equal to the remaining diffDay. It
            // takes diffDay steps to get there.
            int _day = 2; // means: after one day
            while(diffDay >= _day)
                _day++;

            day = _day - 1;
        }

        return new DateDiff(year,month,week,day,hours,minutes,isPast);

    }

    /*
    * @param pivotDate base date
    * @param after number of months after pivot date
    * */
    private static long daysInMonth(PersianDate pivotDate, int after){

        // Calendar fields of the pivot are copied onto a new date. Only the month and year are
        // shifted, by after months.
        int day = pivotDate.getShDay();
        int pivotMonth = pivotDate.getShMonth();
        int pivotYear = pivotDate.getShYear();

        // find target month
        int _newMonth = pivotMonth + after;
        // if _month value is greater than 12(one year) then plus one year to year and subtract 12 from newMonth
        int monthRemainder = _newMonth % 12;
        // A remainder of 0 maps to month 12, and the year advances by (_newMonth - 1) / 12. For
        // example, month 11 plus 3 gives 14, which becomes month 2 of pivotYear + 1. Month 12 plus
        // 0 stays month 12 of the same year.
        int newMonth = monthRemainder != 0 ? monthRemainder : 12;
        int newYear = pivotYear + (_newMonth - 1)/12; // newYear indicate to next year

        PersianDate date = new PersianDate();
        date.setShDay(1);
        date.setShMonth(newMonth);
        date.setShYear(newYear);
        date.setShDay(day);
        date.setHour(0);
        date.setMinute(0);
        date.setSecond(0);

        // Only diff[0] is returned, plus one when diff[1] is above 12.
        long[] diff = pivotDate.untilToday(date);
        if(diff[1] > 12){ // round up when the second part exceeds 12
            diff[0]++;
        }

        return diff[0];

    }

    /**
     * Callers pass any offset from 1 upward. The offset is added to the pivot year, and the
     * pivot month and day are reused.
     */
    private static long daysInYear(PersianDate pivotDate, int after){

        PersianDate date = new PersianDate();
        int pivotMonth = pivotDate.getShMonth();
        int pivotYear = pivotDate.getShYear();

        date.setShDay(1);
        date.setShMonth(pivotMonth);
        date.setShYear(pivotYear + after);
        date.setShDay(pivotDate.getShDay());
        date.setHour(0);
        date.setMinute(0);
        date.setSecond(0);

        long[] diff = pivotDate.untilToday(date);
        if(diff[1] > 12){ // round up when the second part exceeds 12
            diff[0]++;
        }

        return diff[0];
    }

    /**
     * Holds the parts built by diffBetween. inclusive, format and mode stay unset until format()
     * is called. Each to*String switches on mode when the text is non-empty, so a null mode then
     * throws NullPointerException.
     */
    public static class DateDiff{

        private long years,months,weeks,days,hours,minutes;
        private boolean isPast;
        private boolean inclusive;
        private DateDiffFormat format;
        private AncoreMode mode;

        public DateDiff(long years, long months, long weeks, long days, long hours, long minutes,boolean isPast) {
            this.years = years;
            this.months = months;
            this.weeks = weeks;
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.isPast = isPast;
        }

        private String toArabicString(){

            String pivot;

            // check if is today
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 0 && hours == 0 && minutes == 0){
                return "اليوم";
            }

            // check if is tomorrow or yesterday
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 1 && hours == 0 && minutes == 0){
                return isPast ? "في الامس" : "غدا";
            }

            if(years > 0) {
                if(years == 1) // 1 year
                    pivot =  years + " سنة و ";
                else if(years == 2) // 2 years
                    pivot =  years + " سنة و ";
                else if(years  <= 10) // 3 to 10 year
                    pivot =  years + " سنوات و ";
                else // more than ten year
                    pivot =  years + " سنة و ";
            }
            else
                pivot = "" + "";

            if(months > 0) {
                if(months == 1) // one month
                    pivot += months + " شهر و ";
                else if(months == 2) // two months
                    pivot += months + " شهران و ";
                else if(months <= 10) // 3 to 10 months
                    pivot += months + " شهور و ";
                else // more than 10 months
                    pivot += months + " شهر و ";
            }


            if(weeks > 0) {
                if(weeks == 1) // one week
                    pivot += weeks + " أسبوع و ";
                else if(weeks == 2) // two week
                    pivot += weeks + " أسابيع و ";
                else if(weeks <= 10) // 3 to 10 week
                    pivot += weeks + " أسابيع و ";
                else // more than 10 weeks
                    pivot += weeks + " أسبوع و ";
            }
            else
                pivot =  "" + pivot;

            if(days > 0){
                if(days == 1)
                    pivot += " يوم واحد و ";
                else if(days == 2)
                    pivot += days + " يوم و ";
                else if(days <= 10)
                    pivot += days + " يوم و ";
                else
                    pivot += days + " يوم و ";
            }
            else
                pivot =  "" + pivot;


            // add time section
            if(format == DateDiffFormat.Year_Month_Week_Day_Hour || format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute){

                    if(hours > 0){
                        if(hours == 1)
                            pivot += hours + " ساعة و ";
                        else if(hours == 2)
                            pivot += hours + " ساعتين و ";
                        else if(hours <= 10)
                            pivot += hours + " ساعات و ";
                        else
                            pivot += hours + " ساعة و ";
                    }
                    else
                        pivot =  "" + pivot;

                    if(format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute ){

                        if(minutes > 0){
                            if(minutes == 1)
                                pivot += minutes + " دقيقة و ";
                            else if(minutes == 2)
                                pivot += minutes + " دقيقة و ";
                            else if(minutes <= 10)
                                pivot += minutes + " دقائق و ";
                            else
                                pivot += minutes + " دقيقة و ";
                        }
                        else
                            pivot =  "" + pivot;
                    }
            }

            // Every part appended above ends with the separator, so lastIndexOf finds it and the
            // trailing separator is cut off. The text stays empty when only hours or minutes are
            // set but the format excludes them; the zero-day text is then used instead.
            if(pivot.length() > 0) { // change and to years suffix or prefix
                pivot = pivot.substring(0, pivot.lastIndexOf(" و "));

                switch (mode){
                    case Ago_va_Remaining:
                        pivot += isPast ? " منذ" : " المتبقي";
                        break;
                    default:
                        pivot += isPast ? " بعد" : " قبل";
                }

            }
            else
                pivot += "\u06f0" + " يوم";


            return PublicModules.toArabicDigits(pivot);
        }
        private String toEnglishString(){

            String pivot;

            // check if is today
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 0 && hours == 0 && minutes == 0){
                return "Today";
            }
            // check if is tomorrow or yesterday
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 1 && hours == 0 && minutes == 0){
                return isPast ? "Yesterday" : "Tomorrow";
            }

            if(years > 0)
                pivot = "" + years + (years > 1 ? " years and " : " year and ");
            else
                pivot = "" + "";

            if(months > 0)
                pivot =  pivot + months + (months > 1 ? " months and " : " month and ");
            else
                pivot =  "" + pivot;

            if(weeks > 0)
                pivot =  pivot + weeks + (weeks > 1 ? " weeks and " : " week and ");
            else
                pivot =  "" + pivot;

            if(days > 0)
                pivot =  pivot + days + (days > 1 ? " days and " : " day and ");
            else
                pivot =  "" + pivot;

            // add time section
            if(format == DateDiffFormat.Year_Month_Week_Day_Hour || format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute){

                    if(hours > 0)
                        pivot =  pivot + hours + (hours > 1 ? " hours and " : " hour and ");
                    else
                        pivot =  "" + pivot;

                    if(format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute ){
                        if(minutes > 0)
                            pivot =  pivot + minutes + (minutes > 1 ? " minutes and " : " minute and ");
                        else
                            pivot =  "" + pivot;
                    }
            }

            // For example, "2 years and 3 days and " becomes "2 years and 3 days" before the mode
            // suffix is added.
            if(pivot.length() > 0) { // change and to years suffix or prefix
                pivot = pivot.substring(0, pivot.lastIndexOf(" and "));

                switch (mode){
                    case Ago_va_Remaining:
                        pivot = pivot + (isPast ? " ago" : " remaining");
                        break;
                    default:
                        pivot = pivot + (isPast ? " after" : " before");
                }
            }
            else
                pivot += "0" + " day";

            return PublicModules.toEnglishDigits(pivot);
        }
        private String toPersianString(){

            String pivot;

            // check if is today
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 0 && hours == 0 && minutes == 0){
                return "امروز";
            }

            // check if is tomorrow or yesterday
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 1 && hours == 0 && minutes == 0){
                return isPast ? "دیروز" : "فردا";
            }

            if(years > 0)
                pivot = years + " سال و ";
            else
                pivot = "" + "";

            if(months > 0)
                pivot = pivot + months + " ماه و ";
            else
                pivot =  "" + pivot;

            if(weeks > 0)
                pivot = pivot + weeks + " هفته و ";
            else
                pivot =  "" + pivot;

            if(days > 0)
                pivot = pivot + days + " روز و ";
            else
                pivot =  "" + pivot;

            // add time section
            if(format == DateDiffFormat.Year_Month_Week_Day_Hour || format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute){

                    if(hours > 0)
                        pivot =  pivot + hours + " ساعت و ";
                    else
                        pivot =  "" + pivot;

                    if(format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute ){
                        if(minutes > 0)
                            pivot =  pivot + minutes + " دقیقه و ";
                        else
                            pivot =  "" + pivot;
                    }
            }

            if(pivot.length() > 0) { // change and to years suffix or prefix
                pivot = pivot.substring(0, pivot.lastIndexOf(" و "));

                switch (mode){
                    case Ago_va_Remaining:
                        pivot += isPast ? " گذشته" : " مانده";
                        break;
                    default:
                        pivot += isPast ? " بعد" : " قبل";
                }
            }
            else
                pivot += "0" + " روز";

            return PublicModules.toPersianDigits(pivot);
        }
        private String toTurkishString(){

            String pivot;

            // check if is today
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 0 && hours == 0 && minutes == 0){
                return "bugün";
            }

            // check if is tomorrow or yesterday
            if(!inclusive && years == 0 && months == 0 && weeks == 0 && days == 1 && hours == 0 && minutes == 0){
                return isPast ? "dün" : "yarın";
            }

            if(years > 0)
                pivot = "" + years + (years > 1 ? " yıllar ve " : " yıl ve ");
            else
                pivot = "" + "";

            if(months > 0)
                pivot =  pivot + months + (months > 1 ? " aylar ve " : " ay ve ");
            else
                pivot =  "" + pivot;

            if(weeks > 0)
                pivot =  pivot + weeks + (weeks > 1 ? " haftalar ve " : " hafta ve ");
            else
                pivot =  "" + pivot;

            if(days > 0)
                pivot =  pivot + days + (days > 1 ? " günler ve " : " gün ve ");
            else
                pivot =  "" + pivot;

            // add time section
            if(format == DateDiffFormat.Year_Month_Week_Day_Hour || format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute){

                    if(hours > 0)
                        pivot =  pivot + hours + (hours > 1 ? " saatler ve " : " saat ve ");
                    else
                        pivot =  "" + pivot;

                    if(format == DateDiffFormat.Year_Month_Week_Day_Hour_Minute ){
                        if(minutes > 0)
                            pivot =  pivot + minutes + (minutes > 1 ? " dakika ve " : " dakika ve ");
                        else
                            pivot =  "" + pivot;
                    }
            }

            if(pivot.length() > 0) { // change and to years suffix or prefix
                pivot = pivot.substring(0, pivot.lastIndexOf(" ve "));
                switch (mode){
                    case Ago_va_Remaining:
                        pivot = pivot + (isPast ? " önce" : " kalan");
                        break;
                    default:
                        pivot = pivot + (isPast ? " sonra" : " önce");
                }
            }
            else
                pivot += "0" + " gün";

            return PublicModules.toEnglishDigits(pivot);
        }

        /**
         * Stores inclusive, format and mode on this instance, so every call overwrites the
         * settings of the previous one. A null format adds no hours or minutes.
         */
        public String format(@Nullable Locale locale , DateDiffFormat format , AncoreMode mode,boolean inclusive){
            // user call this standalone or through xCalendar.diffFromNow or xCalendar.diffBetween
            this.inclusive = inclusive;
            this.format = format;
            this.mode = mode;

            Locale l = locale == null ? Locale.getDefault() : locale;

            // "fa" selects toPersianString and "ar" selects toArabicString. Any other language,
            // including a default locale that is not listed, falls back to English.
            switch (l.getLanguage()){
                case "fa":
                    return toPersianString();
                case "en":
                    return toEnglishString();
                case "ar":
                    return toArabicString();
                case "tr":
                    return toTurkishString();
                default:
                    return toEnglishString();
            }
        }

    }

    public enum AncoreMode{
        /**
         * Every to*String handles Ago_va_Remaining explicitly. Before_va_After, and any constant
         * added later, goes to the default branch.
         */
        Before_va_After,Ago_va_Remaining
    }
    public enum DateDiffFormat{
        Year_Month_Week_Day,Year_Month_Week_Day_Hour,Year_Month_Week_Day_Hour_Minute
    }
}
