/*
 * Public-field data holder for a conference's id, name, mute, tone and terminator settings.
 */
package au.com.priritra.tropo.model;

public class Conference extends TropoBase {
    public String id;
    public boolean mute;
    public String name;
    public boolean playTones;
    public String terminator;
    public boolean required;
}
