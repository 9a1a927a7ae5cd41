/*
 * Static helpers that format epoch milliseconds and parse dd-MM-yyyy or HH:mm:ss strings with
 * SimpleDateFormat. Each call creates a new formatter. The parse helpers return 0 or null instead
 * of throwing when input is null or unparseable. Apart from the day name, output follows the
 * device's default locale.
 */
package com.bosch.innopark.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getCurrentDayName() {
        Date date = new Date(System.currentTimeMillis());
        // The locale is fixed to English, so the name, such as Monday, ignores the device
        // language.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
    }

    public static String formatDateAndTime(long time) {
        // Date and 12-hour time on two lines; formatDateTimeLine gives the same fields on one line
        // after a comma.
        return new SimpleDateFormat("E d MMM\nhh:mm a", Locale.getDefault()).format(new Date(time));
    }

    public static String formatDateTimeLine(long time) {
        return new SimpleDateFormat("E d MMM, hh:mm a", Locale.getDefault()).format(new Date(time));
    }
    public static String formatDate(long time) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(time));
    }
    
    public static String formatTimestamp(long time,String format) {
        Date date=new Date(time);
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
    public static long parseDateToMillis(String date){
        if(date!=null ){
            try {
                Date mDate=new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date);
                if(mDate!=null){
                    return mDate.getTime();
                }
            } catch (ParseException ignored) {

            }
        }
        // 0 covers null input and parse failures alike, so callers can't tell them apart from the
        // epoch itself.
        return 0;
    }
    public static String formatShortDate(String date){
        if(date!=null ){
            try {
                Date mDate=new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date);
                if(mDate!=null){
                    return new SimpleDateFormat("E d MMM", Locale.getDefault()).format(mDate);
                }
            } catch (ParseException ignored) {

            }
        }
        return null;
    }
    /**
     * Only time fields are parsed, so the Date falls on the epoch day in the default time zone;
     * compare results by time of day only.
     */
    public static Date parseTime(String date){
        if(date!=null ){
            try {
                Date mDate=new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(date);
                if(mDate!=null){
                    return mDate;
                }
            } catch (ParseException ignored) {

            }
        }
        return null;
    }
    public static String formatTimeUpper(String date){
        if(date!=null ){
            try {
                Date mDate=new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(date);
                if(mDate!=null){
                    // 12-hour output in upper case, e.g. 14:30:00 becomes 02:30 PM in an English
                    // locale.
                    return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(mDate).toUpperCase();
                }
            } catch (ParseException ignored) {

            }
        }
        return null;
    }
}
