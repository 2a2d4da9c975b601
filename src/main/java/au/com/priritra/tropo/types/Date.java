/*
 * Ordering codes built from m, d and y in the order the constant name lists month, day and year;
 * for example DayMonthYear is dmy.
 */
package au.com.priritra.tropo.types;

public class Date {
    public final static String MonthDayYear = "mdy";
    public final static String DayMonthYear = "dmy";
    public final static String YearMonthDay = "ymd";
    public final static String YearMonth = "ym";
    public final static String MonthYear = "my";
    public final static String MonthDay = "md";
    public final static String Year = "y";
    public final static String Month = "m";
    public final static String Day = "d";
}
