/*
 * Data holder for a message action whose Jackson type name is message; only say, to and network
 * take part in JSON.
 */
package au.com.priritra.tropo.model;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonTypeName;

@JsonTypeName(value="message")
public class Message extends TropoBase {
    public Say say;

    public String to;

    /**
     * Ignored fields stay settable in Java but Jackson neither writes nor reads them.
     */
    @JsonIgnore
    public String from;

    public String network;

    @JsonIgnore
    public String channel;

    @JsonIgnore
    public boolean answerOnMedia;

    @JsonIgnore
    public String name;

    @JsonIgnore
    public boolean required;

    @JsonIgnore
    public float timeout;

    @JsonIgnore
    public String voice;

    @JsonIgnore
    public Map<String,String> headers;
}
