/*
 * Converts between date strings, epoch milliseconds, Date and Calendar values, and reads the
 * current date and time. Most conversions go through one chain: dateStrToDate parses,
 * dateToTimeStamp takes the milliseconds, and timeStampToDate formats again. Reformatting a string
 * therefore means parsing it and printing it with another pattern. The truncating helpers print
 * with a coarser pattern and parse the result back, which gives the start of a day or month in the
 * device's default zone. Every method builds its own SimpleDateFormat, so no formatter state is
 * shared; the zeroZone methods fix the zone at GMT+0 so day counts do not depend on the device
 * zone.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateConvertUtils {
    public static final String DATA_FORMAT_PATTEN_YYYY_MM = "yyyy-MM";
    public static final String DATA_FORMAT_PATTEN_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATA_FORMAT_PATTEN_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String DATA_FORMAT_PATTEN_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String DATA_FORMAT_PATTEN_HH_MM = "HH:mm";
    public static final String DATA_FORMAT_PATTEN_MM_DD = "MM-dd";
    public static final String DATA_FORMAT_PATTEN_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String DATA_FORMAT_PATTEN_YYYY_MM_POINT = "yyyy.MM";
    public static final String DATA_FORMAT_PATTEN_YYYY_MM_DD_POINT = "yyyy.MM.dd";
    public static final String DATE_FORMAT_YYYY = "yyyy年";
    public static final String DATE_FORMAT_YY = "yy年";
    /**
     * Both of these patterns print a two-digit year (yy), not a four-digit one.
     */
    public static final String YYYY_MM_DD_POINT = "yy.MM.dd";
    public static final String YYYY_MM_DD = "yy-MM-dd";
    public static final String DATE_FORMAT_CUSTOM = "yyyy年MM月dd日 HH:mm";
    /**
     * hh gives hours 1–12, and the pattern has no AM/PM field, so a morning time and an evening
     * time can print the same.
     */
    public static final String DATE_FORMAT_CUSTOM_12 = "yyyy年MM月dd日 hh:mm"; //12小时
    /**
     * Server pattern with a quoted literal T and no zone. The time is read in the default zone,
     * and parse(String) stops at the seconds, so any trailing fraction or zone suffix is ignored.
     */
    public static final String NET_FORMATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_TIME_DOWN = "mm:ss";
    public static final String DATE_COUNT_DOWN = "HH:mm:ss";
    public static final String DATE_COUNT_DOWN2 = "dd天 HH:mm:ss";
    public static final String DATE_COUNT_DOWN3 = "HH时mm分";
    /**
     * Durations in milliseconds: 1800000 is 30 × 60 × 1000, NINTY_DAY is 90 × 86400000, ONE_MONTH
     * counts a fixed 30 days and ONE_YEAR a fixed 365 days.
     */
    public static final long HALF_HOUR = 1800000L;
    public static final long NINTY_DAY = 7776000000L;
    public static final long ONE_DAY = 86400000L;
    public static final long ONE_MONTH = 2592000000L;
    public static final long ONE_YEAR = 31536000000L;
    public static final long TEN_MINUTE = 600000L;
    public static final long TWENTY_FIVE_DAY = 2160000000L;


    /**
     * 用于后台传过来日期时间的字符串转换的
     * 把T 替换成空格
     */
    public static String tDateToDate(String date) {
        // An empty or null input gives "" instead of reaching the parser.
        if (TextUtils.isEmpty(date)) {
            return "";
        }

       // Swaps the server layout for a space-separated one, so a time part "T10:20:30" comes out
       // as " 10:20:30".
       return  dateToDate(date,NET_FORMATE,DATA_FORMAT_PATTEN_YYYY_MM_DD_HH_MM_SS);

    }

    public static String tDateToDate1(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        return  dateToDate(date,NET_FORMATE,DATA_FORMAT_PATTEN_YYYY_MM_DD);

    }
    public static String tDateToDate2(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        return  dateToDate(date,NET_FORMATE,DATA_FORMAT_PATTEN_YYYY_MM_DD_HH_MM);

    }

    /**
     *   获得当前月最后一天
     */
    public static  int  getCurrentMonthLastDay()
    {
        Calendar calendar = Calendar.getInstance();
        // Starts from day 1 so that rolling back one day wraps inside the same month.
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only DATE and never the month, so day 1 rolled by −1 lands on the month's
        // last day, for example 28 in a non-leap February.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }


    /*
       将T类型日期转化成    yyyy-MM-dd
     */
    public static String tDateToYearMonthDay(String date) {

        if (TextUtils.isEmpty(date)) {
            return "";
        }
       // Drops the time part: the parsed milliseconds are printed with a date-only pattern.
       return  timeStampToDate(dateToTimeStamp(date,NET_FORMATE),"yyyy-MM-dd");
    }

    /*
         将   yyyy-MM-dd 转化成    yyyy-MM-dd
    */
    public static String tDateToYearMonthDay2(String date) {

        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Parses and reprints with the same pattern; because lenient parsing accepts a
        // single-digit month or day, the output pads them to two digits.
        return  timeStampToDate(dateToTimeStamp(date,DATA_FORMAT_PATTEN_YYYY_MM_DD),DATA_FORMAT_PATTEN_YYYY_MM_DD);
    }

    /**
     * 将给定字符串格式日期变更为另一种格式
     *
     * @param date
     * @param formate1
     *            给定日期字符串格式
     * @param formate2
     *            目标格式
     * @return
     */
    public static String dateToDate(String date, String formate1, String formate2) {

        // An unparseable date fails inside dateToTimeStamp before any formatting is done.
        return timeStampToDate(dateToTimeStamp(date, formate1), formate2);
    }

    /**
     * 将日期转为时间戳 返回ms
     *
     * @param date
     * @param formate
     * @return
     */
    public static long dateToTimeStamp(String date, String formate) {
        // dateStrToDate gives null on a ParseException, so getTime then throws a
        // NullPointerException.
        return dateStrToDate(date, formate).getTime();
    }

    /**
     * long转Date
     * @param l
     * @return
     */
    public static Date transForDate(long l){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        // Zero and negative inputs return null without formatting.
        if(l>0) {
            try {
                // Printing only the date and parsing it back gives local midnight of that day.
                date = format.parse(format.format(l));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }
    /**
     * 将日期字符串转为日期
     *
     * @param date
     * @param formate
     * @return
     */
    public static Date dateStrToDate(String date, String formate) {
        Date d = null;
        // Uses the default locale and zone; on a ParseException the stack trace is printed and
        // null is returned.
        SimpleDateFormat format = new SimpleDateFormat(formate);
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 日期格式字符串转换成Calendar类型
     * @param date
     * @param formate
     * @return
     */
    public static Calendar stringToCalendar(String date,String formate)
    {
       return dataToCalendar(dateStrToDate(date,formate));
    }


    public static Calendar dataToCalendar(Date date)
    {

        Calendar calendar = Calendar.getInstance();
        // The Calendar takes the default zone and locale and is then moved to the given instant.
        calendar.setTime(date);
        return  calendar;
    }

    public static String getCurYearMonthPoint() {
        SimpleDateFormat format = new SimpleDateFormat(DATA_FORMAT_PATTEN_YYYY_MM_POINT);
        String date = format.format(new Date(System.currentTimeMillis()));
        return date;
    }

    public static String getCurYearMonthDayPoint() {
        SimpleDateFormat format = new SimpleDateFormat(DATA_FORMAT_PATTEN_YYYY_MM_DD_POINT);
        String date = format.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 获取当前时间
     * formate="yyyy-MM-dd"   年月日
     * formate="yyyy-MM-dd  HH:mm:ss"   年月日时分秒
     * @param formate
     * @return
     */
    public static String getCurTime(String formate){
        SimpleDateFormat format = new SimpleDateFormat(formate);
        String date=format.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 获取当前时间 yyyy-MM-dd
     * @return
     */
    public static String getCurYearMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat(DATA_FORMAT_PATTEN_YYYY_MM_DD);
        String date = format.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 获取当前时间 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getCurYearMonthDayHourMS() {
        SimpleDateFormat format = new SimpleDateFormat(DATA_FORMAT_PATTEN_YYYY_MM_DD_HH_MM_SS);
        String date = format.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 时间戳转为指定格式的日期字符串
     * @param time
     * @param formate
     * @return
     */
    public static String timeStampToDate(long time, String formate) {
        // The instant is printed in the device's default zone.
        SimpleDateFormat format = new SimpleDateFormat(formate);
        String date = format.format(new Date(time));

        return date;
    }

    /**
     * 返回年月日
     * @param time
     * @return
     */
    public static long getStampDay(long time){

       // Printing and reparsing yyyy-MM-dd drops the time of day, so an afternoon timestamp maps
       // to 00:00 of the same local day.
       return  dateToTimeStamp(timeLongToString(time, DATA_FORMAT_PATTEN_YYYY_MM_DD),DATA_FORMAT_PATTEN_YYYY_MM_DD);
    }

    /**
     * 返回年月
     * @param time
     * @return
     */
    public static long getStampMonth(long time){
        // Same round trip with yyyy-MM, which gives 00:00 on the first day of that month.
        return  dateToTimeStamp(timeLongToString(time, DATA_FORMAT_PATTEN_YYYY_MM),DATA_FORMAT_PATTEN_YYYY_MM);
    }


    public static long getCurYearMonthStamp() {
        // Milliseconds for 00:00 on the first day of the current month.
        String date = timeLongToString(System.currentTimeMillis(), DATA_FORMAT_PATTEN_YYYY_MM);
        return dateToTimeStamp(date, DATA_FORMAT_PATTEN_YYYY_MM);
    }


    /**
     * 获取当前年月日的时间戳 返回时间戳 如：1501053600000
     * @return
     */
    public static long getCurYearMonthDayStamp() {
        // Milliseconds for today's local midnight.
        String date = timeLongToString(System.currentTimeMillis(), DATA_FORMAT_PATTEN_YYYY_MM_DD);
        return dateToTimeStamp(date, DATA_FORMAT_PATTEN_YYYY_MM_DD);
    }


    public static int getCurrentYear() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    public static int getCurrentMonth() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives a value from 1 to 12.
        int month = calendar.get(Calendar.MONTH);
        return month + 1;
    }

    public static int getCurrentDay() {

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        return day;
    }

    /**
     * 毫秒转为具体日期
     * @param time
     * @param mFormat
     * @return
     */
    public static String timeLongToString(long time, String mFormat) {
        // Locale.CHINA affects only text fields such as month or AM/PM names; the zone is still
        // the device default.
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat(
                mFormat, Locale.CHINA);
        return simpleDateFormatDate.format(time);
    }

    /**
     * 获取当前日期时间
     * @return
     */
    public static String getNowCustomDate() {
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat(
                DATE_FORMAT_CUSTOM, Locale.CHINA);
        return simpleDateFormatDate.format(Calendar.getInstance().getTime());
    }


    /**
     * 获取当前日期 yyyy-MM-dd
     * @return
     */
    public static String getNowCustomDay() {
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat(
                DATA_FORMAT_PATTEN_YYYY_MM_DD, Locale.CHINA);
        return simpleDateFormatDate.format(Calendar.getInstance().getTime());
    }

    /**
     * 获取当前整点时间，附带上午/下午
     * @param str
     * @return
     */
    public static String getCustomTime(String str){
        // The argument must have at least three characters, or the substring call throws.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_CUSTOM, Locale.CHINA);
        String timeString=null;
        String hourString = null;
        String regTime = str;
        String tag = str.substring(str.length()-3,str.length());
        if(tag.equals("上午")){
            regTime = str.substring(0,str.length()-3);
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing the minutes makes the printed HH:mm read as the current hour, e.g. 14:37 prints
        // as 14:00.
        calendar.set(Calendar.MINUTE,0);
        Date curDate = calendar.getTime();
        int i = calendar.get(Calendar.AM_PM);
        // AM_PM is 0 for Calendar.AM, so a morning hour gets " 上午" and any other hour gets " 下午"
        // after the 24-hour time.
        if(i==0){
            timeString = format.format(curDate)+" 上午";
        }else {
            timeString = format.format(curDate)+" 下午";
        }
        return timeString;
    }



    /**
     * 比较毫秒 是否是同一天
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSameDay(long time1, long time2) {

        try {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            // The format-and-parse round trip keeps whole seconds and drops milliseconds; the
            // comparison itself uses only the date fields.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            String d1 = sdf.format(time1);
            String d2 = sdf.format(time2);

            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);

            c1.setTime(date1);
            c2.setTime(date2);

            // Any exception during the round trip is printed and the method returns false.
            return isSameDay(c1, c2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 比较两个Calendar 是否是同一天
     * @param cal1
     * @param cal2
     * @return
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // If either Calendar is null the answer is false; comparing ERA as well keeps equal year
        // numbers in different eras apart.
        if (cal1 != null && cal2 != null) {
            if (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                    .get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    /**两个时间相差距离多少天**
     * */
    public static long getDaysBetween(String day1,String day2,String formate){

        // Both strings are read at GMT+0, so daylight-saving shifts cannot change the gap. Integer
        // division truncates partial days, and abs makes the order of the arguments irrelevant:
        // dates three days apart give 259200000 / 86400000 = 3.
        long day= ( zeroZoneStr2Long(day2,formate)-zeroZoneStr2Long(day1,formate))/(24*60*60*1000);

        return Math.abs(day);

    }

    /**两个时间相差几天，包括今天**
     * */
    public static long getDaysBetweenHasToday(String day1,String day2,String formate){

        // Returns 0 when TextUtil.isEmpty reports either string.
        if(TextUtil.isEmpty(day1)||TextUtil.isEmpty(day2)){
            return 0;
        }

        long day= ( zeroZoneStr2Long(day2,formate)-zeroZoneStr2Long(day1,formate))/(24*60*60*1000);

        // Counts both ends: dates three days apart give 4, and the same date twice gives 1.
        return Math.abs(day) + 1;

    }

    /**
     * 指定一个时区 unix时间戳
     *
     * @param date
     * @param formate
     */
    public static Long zeroZoneStr2Long(String date, String formate) {
        Date d = null;
        SimpleDateFormat utcFormat = new SimpleDateFormat(formate);
        // Fixing the zone at GMT+0 makes the result independent of the device zone; the matching
        // zeroZoneLong2Str turns the value back into the same text.
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        try {
            d = utcFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A ParseException leaves d null, so this line throws a NullPointerException after the
        // stack trace is printed.
        return d.getTime();
    }

    /**
     * 时间戳转格式化时间
     *
     * @param time
     * @param formate
     */

    public static String zeroZoneLong2Str(long time, String formate) {
        SimpleDateFormat utcFormat = new SimpleDateFormat(formate, Locale.CHINA);
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String date = utcFormat.format(time);
        return date;
    }


    /**
     * 设置DatePicker时间
     * @param calendar
     * @param calendar2
     * @param view
     * @param view2
     */
    public static void setCalTime(Calendar calendar, Calendar calendar2, TextView view, TextView view2) {
        // A non-empty field is parsed as yyyy-MM-dd and copied into the first Calendar; view
        // itself must not be null.
        if (!view.getText().equals("")) {
            Date dateStart = dateStrToDate(view.getText().toString(), DATA_FORMAT_PATTEN_YYYY_MM_DD);
            calendar.setTime(dateStart);
        }
        // The second field is optional: when view2 is null, calendar2 is left unchanged.
        if (view2 == null) {
        } else {
            if (!view2.getText().equals("")) {
                Date dateEnd = dateStrToDate(view2.getText().toString(), DATA_FORMAT_PATTEN_YYYY_MM_DD);
                calendar2.setTime(dateEnd);
            }
        }
    }
}
