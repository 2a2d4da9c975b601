/*
 * Wrapper whose one session key holds the incoming session object when read from JSON.
 */
package au.com.priritra.tropo;

import org.codehaus.jackson.annotate.JsonProperty;

public class Session { 
	
   @JsonProperty("session")
   public SessionItem session;
   	
}
