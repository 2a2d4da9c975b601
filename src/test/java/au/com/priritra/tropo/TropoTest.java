/*
 * Builds one Tropo document per test through its action methods, renders it with toJSON and checks
 * the JSON each action produces. Most tests parse the output with the Jackson ObjectMapper and go
 * through only, which insists on a single item keyed by the action name. Tests of actions with few
 * or no fields compare the whole string instead, so field order and spacing matter there. The last
 * test checks that renderJSON matches toJSON and keeps the order in which actions were added.
 */
package au.com.priritra.tropo;

import static org.junit.Assert.assertEquals;

import au.com.priritra.tropo.model.Choices;
import au.com.priritra.tropo.model.Endpoint;
import au.com.priritra.tropo.model.On;
import au.com.priritra.tropo.model.Record;
import au.com.priritra.tropo.model.Say;
import au.com.priritra.tropo.model.Transcription;
import au.com.priritra.tropo.types.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class TropoTest {

	/**
	 * Renders the document with toJSON, checks that its only item is keyed by type and returns the
	 * action's fields.
	 */
	private static JsonNode only(Tropo tropo, String type) throws Exception
	{
		// The document is an object whose tropo field is an array with one element per action
		// added.
		JsonNode items = new ObjectMapper().readTree(tropo.toJSON()).get("tropo");
		assertEquals(1, items.size());
		// Comparing the full key list, rather than just looking the key up, fails if the item
		// carries any second key.
		assertEquals(Collections.singletonList(type), toList(items.get(0).getFieldNames()));
		return items.get(0).get(type);
	}

	/**
	 * Drains the iterator into a list in the order the names come, so a test can assert field
	 * order.
	 */
	private static List<String> toList(Iterator<String> names)
	{
		List<String> list = new ArrayList<String>();
		while (names.hasNext())
			list.add(names.next());
		return list;
	}

	@Test
	public void say() throws Exception
	{
		Tropo tropo = new Tropo();
		tropo.say("Hello");
		assertEquals("{\"tropo\":[{\"say\":{\"value\":\"Hello\"}}]}", tropo.toJSON());
	}

	@Test
	public void ask() throws Exception
	{
		Tropo tropo = new Tropo();
		tropo.ask(3, true, new Choices("[4 DIGITS]", "dtmf", "#"), 40, "pin", true, new Say("Your PIN?"), 5.5f);
		JsonNode ask = only(tropo, "ask");
		assertEquals(3, ask.get("attempts").getIntValue());
		assertEquals(true, ask.get("bargein").getBooleanValue());
		assertEquals("[4 DIGITS]", ask.get("choices").get("value").getTextValue());
		assertEquals("dtmf", ask.get("choices").get("mode").getTextValue());
		assertEquals("#", ask.get("choices").get("terminator").getTextValue());
		assertEquals(40, ask.get("minConfidence").getIntValue());
		assertEquals("pin", ask.get("name").getTextValue());
		assertEquals(true, ask.get("required").getBooleanValue());
		assertEquals("Your PIN?", ask.get("say").get("value").getTextValue());
		// 5.5f is exact in binary, so the float widened to double equals 5.5 with zero tolerance.
		assertEquals(5.5, ask.get("timeout").getDoubleValue(), 0);
		// No voice is passed to ask, so jill is a value that ask supplies itself.
		assertEquals("jill", ask.get("voice").getTextValue());
	}

	@Test
	public void call() throws Exception
	{
		Tropo tropo = new Tropo();
		// to is one string but is expected back as a one-element JSON array, and the header map is
		// rendered as an object.
		tropo.call("+61400111222", "+61299990000", "SMS", "TEXT", true, 30, Collections.singletonMap("x-id", "7"), null);
		JsonNode call = only(tropo, "call");
		assertEquals("[\"+61400111222\"]", call.get("to").toString());
		assertEquals("+61299990000", call.get("from").get("id").getTextValue());
		assertEquals("SMS", call.get("network").getTextValue());
		assertEquals("TEXT", call.get("channel").getTextValue());
		assertEquals(true, call.get("answerOnMedia").getBooleanValue());
		// Reading the number as a double lets 30 pass whether it is written as an integer or with
		// a fraction.
		assertEquals(30, call.get("timeout").getDoubleValue(), 0);
		assertEquals("7", call.get("headers").get("x-id").getTextValue());
	}

	@Test
	public void conference() throws Exception
	{
		Tropo tropo = new Tropo();
		// The arguments map in order to id, mute, name, playTones, required and terminator.
		tropo.conference("1234", true, "room", true, true, "#");
		JsonNode conference = only(tropo, "conference");
		assertEquals("1234", conference.get("id").getTextValue());
		assertEquals(true, conference.get("mute").getBooleanValue());
		assertEquals("room", conference.get("name").getTextValue());
		assertEquals(true, conference.get("playTones").getBooleanValue());
		assertEquals(true, conference.get("required").getBooleanValue());
		assertEquals("#", conference.get("terminator").getTextValue());
	}

	@Test
	public void hangup()
	{
		Tropo tropo = new Tropo();
		tropo.Hangup();
		// An action with no settings renders as an empty object under its name.
		assertEquals("{\"tropo\":[{\"hangup\":{}}]}", tropo.toJSON());
	}

	@Test
	public void message() throws Exception
	{
		Tropo tropo = new Tropo();
		tropo.message(new Say("Your code is 42"), "+61400111222", true, "TEXT", "+61299990000", "code", "SMS", true, 10);
		JsonNode message = only(tropo, "message");
		// Only say, to and network may appear, in that order, even though the call passes nine
		// arguments.
		assertEquals(Arrays.asList("say", "to", "network"), toList(message.getFieldNames()));
		assertEquals("Your code is 42", message.get("say").get("value").getTextValue());
		assertEquals("+61400111222", message.get("to").getTextValue());
		assertEquals("SMS", message.get("network").getTextValue());
	}

	@Test
	public void on() throws Exception
	{
		Tropo tropo = new Tropo();
		tropo.on(Event.Continue, "/answer", new Say("One moment"));
		JsonNode on = only(tropo, "on");
		// The enum constant Continue is written in lower case.
		assertEquals("continue", on.get("event").getTextValue());
		assertEquals("/answer", on.get("next").getTextValue());
		assertEquals("One moment", on.get("say").get("value").getTextValue());
	}

	@Test
	public void record() throws Exception
	{
		Tropo tropo = new Tropo();
		// Its id and uri are set by hand, and the id is what both halves of this test look for.
		Transcription transcription = new Transcription();
		transcription.id = "t1";
		transcription.uri = "mailto:a@example.com";
		tropo.record(2, true, true, new Choices("#"), "audio/mp3", 3, 60, "POST", "pw", true,
				new Say("Speak after the beep"), 8, transcription, "user", "http://127.0.0.1/upload");
		JsonNode record = only(tropo, "record");
		assertEquals(2, record.get("attempts").getIntValue());
		assertEquals(true, record.get("beep").getBooleanValue());
		assertEquals("#", record.get("choices").get("value").getTextValue());
		assertEquals("audio/mp3", record.get("format").getTextValue());
		assertEquals(3, record.get("maxSilence").getDoubleValue(), 0);
		assertEquals(60, record.get("maxTime").getDoubleValue(), 0);
		assertEquals("POST", record.get("method").getTextValue());
		assertEquals("pw", record.get("password").getTextValue());
		assertEquals("Speak after the beep", record.get("say").get("value").getTextValue());
		assertEquals(8, record.get("timeout").getDoubleValue(), 0);
		assertEquals("t1", record.get("transcription").get("id").getTextValue());
		assertEquals("user", record.get("username").getTextValue());
		assertEquals("http://127.0.0.1/upload", record.get("url").getTextValue());

		// Record also takes a ready-made model, and the transcription set on it must reach the
		// JSON.
		Record given = new Record();
		given.transcription = transcription;
		Tropo copy = new Tropo();
		copy.Record(given);
		assertEquals("t1", only(copy, "record").get("transcription").get("id").getTextValue());
	}

	@Test
	public void redirect() throws Exception
	{
		Tropo tropo = new Tropo();
		// to takes a list and renders as a JSON array.
		tropo.redirect(Arrays.asList("sip:desk@example.com"), "desk", true);
		JsonNode redirect = only(tropo, "redirect");
		assertEquals("[\"sip:desk@example.com\"]", redirect.get("to").toString());
		assertEquals("desk", redirect.get("name").getTextValue());
		assertEquals(true, redirect.get("required").getBooleanValue());
	}

	@Test
	public void reject()
	{
		Tropo tropo = new Tropo();
		tropo.reject();
		assertEquals("{\"tropo\":[{\"reject\":{}}]}", tropo.toJSON());
	}

	@Test
	public void startAndStopRecording()
	{
		Tropo tropo = new Tropo();
		tropo.startRecording("audio/wav", "POST", "http://127.0.0.1/rec", "user", "pw");
		tropo.stopRecording();
		// The document is compared as a whole string, so the field order format, method, url,
		// username, password matters, as does stopRecording coming after startRecording.
		assertEquals("{\"tropo\":[{\"startRecording\":{\"format\":\"audio/wav\",\"method\":\"POST\","
				+ "\"url\":\"http://127.0.0.1/rec\",\"username\":\"user\",\"password\":\"pw\"}},"
				+ "{\"stopRecording\":{}}]}", tropo.toJSON());
	}

	@Test
	public void transfer() throws Exception
	{
		Tropo tropo = new Tropo();
		// The On handler nests under on with its event in lower case, and the Endpoint renders as
		// an object whose id is its first argument.
		tropo.transfer(true, new Choices("*"), new Endpoint("+61299990000", "VOICE", null, "PSTN"),
				new On(Event.Ring, null, new Say("http://127.0.0.1/ring.mp3")), 20, Arrays.asList("+61400111222"));
		JsonNode transfer = only(tropo, "transfer");
		assertEquals(true, transfer.get("answerOnMedia").getBooleanValue());
		assertEquals("*", transfer.get("choices").get("value").getTextValue());
		assertEquals("+61299990000", transfer.get("from").get("id").getTextValue());
		assertEquals("ring", transfer.get("on").get("event").getTextValue());
		assertEquals(20, transfer.get("timeout").getDoubleValue(), 0);
		assertEquals("[\"+61400111222\"]", transfer.get("to").toString());
	}

	@Test
	public void renderJSONKeepsOrder()
	{
		Tropo tropo = new Tropo();
		tropo.say("Goodbye");
		tropo.Hangup();
		tropo.reject();
		// renderJSON returns the same string toJSON would, with the actions in the order they were
		// added.
		assertEquals("{\"tropo\":[{\"say\":{\"value\":\"Goodbye\"}},{\"hangup\":{}},{\"reject\":{}}]}",
				TropoJSONExtensions.renderJSON(tropo));
	}
}
