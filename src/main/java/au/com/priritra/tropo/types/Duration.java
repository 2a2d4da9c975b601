/*
 * Codes spelling hours, minutes and seconds as h, m and s in name order; m also equals Date.Month.
 */
package au.com.priritra.tropo.types;

public class Duration {
    public final static String HoursMinutesSeconds = "hms";
    public final static String HoursMinutes = "hm";
    public final static String Hours = "h";
    public final static String Minutes = "m";
    public final static String Seconds = "s";
}
