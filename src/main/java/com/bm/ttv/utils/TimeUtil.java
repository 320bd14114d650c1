package com.bm.ttv.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for lists and details. Server times are "yyyy-MM-dd HH:mm:ss" (a trailing ".S" is
 * ignored) and dates "yyyy-MM-dd".
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static TimeUtil instance;

    public static synchronized TimeUtil getInstance() {
        if (instance == null) instance = new TimeUtil();
        return instance;
    }

    private SimpleDateFormat dateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    /**
     * How long ago the time was: "刚刚", "N分钟前", "N小时前", "N天前", or the day itself when it is
     * 30 days or more back. A text that does not parse is returned as it is.
     */
    public String getTimeDifference(String date) {
        if (date == null) return "";
        Date time;
        try {
            time = dateTimeFormat().parse(date);
        } catch (ParseException e) {
            return date;
        }
        long passed = System.currentTimeMillis() - time.getTime();
        if (passed < MINUTE) return "刚刚";
        if (passed < HOUR) return passed / MINUTE + "分钟前";
        if (passed < DAY) return passed / HOUR + "小时前";
        if (passed < 30 * DAY) return passed / DAY + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /** The time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public String getDateToString(long millis) {
        return dateTimeFormat().format(new Date(millis));
    }

    /**
     * Time left until the deadline, as "N天N小时N分", or "已结束" once it has passed. A text that does
     * not parse gives "".
     */
    public String getCountDownTime(String deadline) {
        Date end;
        try {
            end = dateTimeFormat().parse(deadline);
        } catch (ParseException e) {
            return "";
        }
        long left = end.getTime() - System.currentTimeMillis();
        if (left <= 0) return "已结束";
        return left / DAY + "天" + left % DAY / HOUR + "小时" + left % HOUR / MINUTE + "分";
    }

    /** Parses a "yyyy-MM-dd" date; text after the date is ignored. */
    public Date parse(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }

    /** Age in whole years of someone born on the given day. */
    public int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int bornMonth = born.get(Calendar.MONTH);
        if (nowMonth < bornMonth
                || nowMonth == bornMonth && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
