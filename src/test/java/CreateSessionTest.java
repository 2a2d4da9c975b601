/*
 * Runs the three createSession overloads against TropoSessionsStub on a free loopback port and
 * checks two things for each: the XML it returns, and the line the stub logs for it, which shows
 * the token, parameters and document the library sent.
 */
import static org.junit.Assert.assertTrue;

import au.com.priritra.tropo.Tropo;
import au.com.priritra.tropo.TropoCreateSessionExtensions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * In the default package, beside the sessions stand-in from stubs/, and calls the library as an
 * app does.
 */
public class CreateSessionTest {

	private static String read(InputStream in) throws Exception
	{
		try (InputStream body = in)
		{
			return new String(body.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void eachOverloadCreatesASessionWithItsTokenParametersAndDocument() throws Exception
	{
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Port 0 lets the system pick a free port, and the autoflushing UTF-8 PrintStream puts
		// each logged line into the buffer that is read below.
		HttpServer server = TropoSessionsStub.start(0, new PrintStream(log, true, "UTF-8"));
		System.setProperty("tropo.sessions.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/1.0/sessions");
		try
		{
			// Insertion order keeps msg before n, as the expected log text requires.
			Map<String, String> parameters = new LinkedHashMap<String, String>();
			parameters.put("msg", "hello world");
			parameters.put("n", "1");
			Tropo tropo = new Tropo();
			tropo.say("Gr\u00fc\u00dfe");

			assertTrue(read(TropoCreateSessionExtensions.createSession("a")).contains("<success>true</success><token>a</token>"));
			assertTrue(read(TropoCreateSessionExtensions.createSession("b", parameters)).contains("<token>b</token>"));
			assertTrue(read(TropoCreateSessionExtensions.createSession(tropo, "c", parameters)).contains("<token>c</token>"));

			// The log has one line per session in call order, and the first two calls send no
			// body, so their lines end at document=.
			String[] sessions = log.toString("UTF-8").split("\n");
			assertTrue(sessions[0].endsWith(" token=a parameters={} document="));
			assertTrue(sessions[1].endsWith(" token=b parameters={msg=hello world, n=1} document="));
			assertTrue(sessions[2].endsWith(" token=c parameters={msg=hello world, n=1} document={\"tropo\":[{\"say\":{\"value\":\"Gr\u00fc\u00dfe\"}}]}"));
		}
		finally
		{
			System.clearProperty("tropo.sessions.url");
			server.stop(0);
		}
	}
}
