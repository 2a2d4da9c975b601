package au.com.priritra.tropo;

import au.com.priritra.tropo.model.TropoBase;

import org.codehaus.jackson.annotate.JsonProperty;

public class TropoItem
{
	/**
	 * Every action is emitted under the key "message", whatever its type.
	 */
	@JsonProperty("message")
	public TropoBase actions;
}
