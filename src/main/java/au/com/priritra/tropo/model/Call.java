/*
 * Data holder for an outgoing call's destinations, caller Endpoint, headers and recording
 * settings, filled through public fields or constructors.
 */
package au.com.priritra.tropo.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class Call extends TropoBase {
    public Call() {
    }

    /**
     * Wraps the single destination in a one-element ArrayList so to always stays a collection.
     */
    public Call(String to) {
        Collection<String> callTo = new ArrayList<String>();
        callTo.add(to);
        this.to = callTo;
    }

    /**
     * Stores the given collection itself, so later changes to it show in this Call.
     */
    public Call(Collection<String> to) {
        this.to = to;
    }

    public Collection<String> to;
    public Endpoint from;
    public String network;
    public String channel;
    public boolean answerOnMedia;
    public String name;
    public Map<String, String> headers;
    public StartRecording recording;
    public boolean required;
    public float timeout;
}
