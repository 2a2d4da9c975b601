/*
 * Upper-case network names for the network fields of Call, Endpoint and Message; SMS alone keeps
 * an upper-case Java name.
 */
package au.com.priritra.tropo.types;

public class Network {
    public static final String Pstn = "PSTN";
    public static final String Voip = "VOIP";
    public static final String Aim = "AIM";
    public static final String Gtalk = "GTALK";
    public static final String Jabber = "JABBER";
    public static final String Msn = "MSN";
    public static final String SMS = "SMS";
    public static final String Yahoo = "YAHOO";
    public static final String Twitter = "TWITTER";
}
