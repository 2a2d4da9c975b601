/*
 * Checks how Result and TropoJSONExtensions.readSessionFromJson fill their fields from JSON,
 * including a single action versus an array of actions, and what each gives back when the input is
 * cut short.
 */
package au.com.priritra.tropo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ReadingTest {

	@Test
	public void resultWithOneAction()
	{
		// Here actions is one object rather than an array, yet the result holds it as a
		// one-element collection of maps, and the null error stays null.
		Result result = new Result("{\"result\":{\"sessionId\":\"s1\",\"callId\":\"c1\",\"state\":\"ANSWERED\","
				+ "\"sessionDuration\":3,\"sequence\":1,\"complete\":true,\"error\":null,"
				+ "\"actions\":{\"name\":\"pin\",\"value\":\"1234\"}}}");
		assertEquals("s1", result.sessionId);
		assertEquals("ANSWERED", result.state);
		assertEquals(3, result.sessionDuration);
		assertEquals(1, result.sequence);
		assertEquals(true, result.complete);
		assertNull(result.error);
		assertEquals(1, result.actions.size());
		Map<?, ?> action = (Map<?, ?>) result.actions.iterator().next();
		assertEquals("pin", action.get("name"));
		assertEquals("1234", action.get("value"));
	}

	@Test
	public void resultWithActionArray()
	{
		// Fields left out, such as callId and sequence, aren't asserted, and the array keeps its
		// order, so the second action is menu.
		Result result = new Result("{\"result\":{\"sessionId\":\"s2\",\"state\":\"DISCONNECTED\",\"complete\":false,"
				+ "\"error\":\"hung up\",\"actions\":[{\"name\":\"pin\",\"value\":\"1234\"},{\"name\":\"menu\",\"value\":\"2\"}]}}");
		assertEquals("s2", result.sessionId);
		assertEquals(false, result.complete);
		assertEquals("hung up", result.error);
		assertEquals(2, result.actions.size());
		assertEquals("menu", ((Map<?, ?>) result.actions.toArray()[1]).get("name"));
	}

	@Test
	public void resultThatDoesNotParseKeepsDefaults()
	{
		// Cut-off JSON doesn't throw, and the fields checked keep their Java defaults: null, 0 or
		// false.
		Result result = new Result("{\"result\":{\"sessionId\":");
		assertNull(result.sessionId);
		assertEquals(0, result.sequence);
		assertFalse(result.complete);
		assertNull(result.actions);
	}

	@Test
	public void readSession()
	{
		// Nested to and from objects become endpoint fields, and headers and parameters become
		// maps that compare equal to singleton maps by content.
		Session session = TropoJSONExtensions.readSessionFromJson("{\"session\":{\"id\":\"s1\",\"accountId\":\"42\","
				+ "\"timestamp\":\"2026-12-17T20:00:00Z\",\"userType\":\"HUMAN\",\"initialText\":null,\"callId\":\"c1\","
				+ "\"to\":{\"id\":\"61299990000\",\"name\":\"desk\",\"channel\":\"VOICE\",\"network\":\"SIP\"},"
				+ "\"from\":{\"id\":\"61400111222\",\"name\":\"caller\",\"channel\":\"VOICE\",\"network\":\"PSTN\"},"
				+ "\"headers\":{\"Max-Forwards\":\"70\"},\"parameters\":{\"pin\":\"1234\"}}}");
		SessionItem item = session.session;
		assertEquals("s1", item.id);
		assertEquals("c1", item.callId);
		assertEquals("HUMAN", item.userType);
		assertEquals("61299990000", item.to.id);
		assertEquals("SIP", item.to.network);
		assertEquals("61400111222", item.from.id);
		assertEquals("caller", item.from.name);
		assertEquals(Collections.singletonMap("Max-Forwards", "70"), item.headers);
		assertEquals(Collections.singletonMap("pin", "1234"), item.parameters);
	}

	@Test
	public void sessionThatDoesNotParseIsNull()
	{
		// Unlike Result, a session that fails to parse comes back as null rather than as an object
		// with defaults.
		assertNull(TropoJSONExtensions.readSessionFromJson("{\"session\":{\"id\":"));
	}
}
