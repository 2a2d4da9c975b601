package au.com.priritra.tropo;

import java.util.Collection;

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

	public Result(String response)
	{
		
	}
}
