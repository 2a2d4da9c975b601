/*
 * Lower-case event names suited to On.event; Event.Hangup is a plain string, separate from the
 * Hangup model class.
 */
package au.com.priritra.tropo.types;

public class Event {
    public static final String Continue = "continue";
    public static final String Incomplete = "incomplete";
    public static final String Error = "error";
    public static final String Hangup = "hangup";
    public static final String Join = "join";
    public static final String Leave = "leave";
    public static final String Ring = "ring";
}
