package au.com.priritra.tropo;

import java.util.Collection;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class Result {
	public String state;
	public String sessionId;
	public int sessionDuration;
	public int sequence;
	public boolean complete;
	public String error;
	
	/**
	 * Element type is left open, so any action shape can be held.
	 */
	public Collection<?> actions;

	/**
	 * Reads the {"result":{...}} document the service posts; keys with no field here are passed
	 * over, and a single action object is held as a one-element collection.
	 */
	public Result(String response)
	{
		try
		{
			ObjectMapper mapper = new ObjectMapper();
			mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
			mapper.updatingReader(this).readValue(mapper.readTree(response).get("result"));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
