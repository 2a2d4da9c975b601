/*
 * Renders a Tropo with a mapper of its own, and reads an incoming session document into Session;
 * both print the trace and return null on failure.
 */
package au.com.priritra.tropo;

import java.io.StringWriter;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

public class TropoJSONExtensions {

	public static String renderJSON(Tropo tropo)
	{
		// Changes the caller's object: later ask, say or message calls on this Tropo copy a null
		// voice, while actions already queued keep theirs.
		tropo.voice = null;
		
		ObjectMapper m = new ObjectMapper();
		m.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
		JsonFactory jf = new JsonFactory();
		StringWriter sw = new StringWriter();
		try
        {
            JsonGenerator jg = jf.createJsonGenerator(sw);
            m.writeValue(jg, tropo);
        }
        catch(Exception ex)
        {
            // Failure prints the trace and gives null here, while Tropo.toJSON gives an empty string.
            ex.printStackTrace();
            return null;
        }
		
		return sw.toString();
	}
	
	public static Session readSessionFromJson(String json)
	{
		try 
		{
			ObjectMapper mapper = new ObjectMapper();						
			// Under this mapper's defaults, a key with no matching field throws, so the method
			// returns null.
			return mapper.readValue(json, Session.class);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
}
