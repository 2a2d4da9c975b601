/*
 * Holds the fields of the session object that TropoJSONExtensions.readSessionFromJson fills in,
 * with the to and from parties as nested Endpoint objects.
 */
package au.com.priritra.tropo;

import au.com.priritra.tropo.model.Endpoint;

import java.util.Map;

public class SessionItem {
	
	public String id;
	public String accountId;
	public String timestamp;
	public Endpoint to;
	public Endpoint from;
	public String initialText;
	public String callId;
	public String userType;
	
	public Map<String, String> parameters;
	public Map<?, ?> headers;
}
