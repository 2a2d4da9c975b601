/*
 * Data holder for transferring a call to a collection of targets, with caller Endpoint, headers,
 * accepted Choices and an On handler.
 */
package au.com.priritra.tropo.model;

import java.util.Collection;
import java.util.Map;

public class Transfer extends TropoBase {
    public Collection<String> to;
    public Endpoint from;
    public boolean answerOnMedia;
    public Choices choices;
    public Map<String, String> headers;
    public String name;
    public On on;
    public boolean required;
    public String terminator;
    public float timeout;
}
