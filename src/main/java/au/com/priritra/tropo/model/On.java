/*
 * Binds an event name to a next target and an optional Say; name and required are set only by
 * field.
 */
package au.com.priritra.tropo.model;

public class On extends TropoBase {
    public On() {
    }

    public On(String event, String next, Say say) {
        this.event = event;
        this.next = next;
        this.say = say;
    }

    public String event;
    public String next;
    public String name;
    public boolean required;
    public Say say;
}
