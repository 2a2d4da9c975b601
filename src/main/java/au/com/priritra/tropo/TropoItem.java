package au.com.priritra.tropo;

import au.com.priritra.tropo.model.TropoBase;

import java.util.Collections;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonValue;

public class TropoItem
{
	/**
	 * The action's type, such as "say" or "hangup"; the action is emitted under it as the key.
	 */
	public String type;

	public TropoBase actions;

	@JsonValue
	public Map<String, TropoBase> toJsonValue()
	{
		return Collections.singletonMap(type, actions);
	}
}
