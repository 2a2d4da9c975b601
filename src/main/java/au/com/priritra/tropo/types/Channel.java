/*
 * String constants for channel fields such as those of Call and Endpoint.
 */
package au.com.priritra.tropo.types;

public class Channel {
    public static final String Voice = "VOICE";
    public static final String Text = "TEXT";
}
