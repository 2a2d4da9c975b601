/*
 * Stand-in for the hosted service's sessions API, for trying and testing the library on this
 * machine; it is not the service and starts no calls. For /1.0/sessions?action=create&token=T&...
 * (GET, or POST with the app's document as its body) it gives the session a new id, prints one
 * line with the token, the decoded parameters and the posted document, and answers
 * <session><success>true</success><token>T</token><id>ID</id></session>. Without a token it
 * answers <session><success>false</success></session>.
 *
 * Run: java stubs/TropoSessionsStub.java PORT
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class TropoSessionsStub {

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]), System.out);
		System.out.println("Sessions stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/1.0/sessions");
	}

	/**
	 * Serves on the loopback port given (0 picks a free one) and prints each session to log.
	 */
	public static HttpServer start(int port, PrintStream log) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/1.0/sessions", exchange -> {
			Map<String, String> parameters = new LinkedHashMap<String, String>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
					parameters.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			String document = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String action = parameters.remove("action");
			String token = parameters.remove("token");

			String answer = "<session><success>false</success></session>";
			if ("create".equals(action) && token != null && !token.isEmpty())
			{
				String id = UUID.randomUUID().toString().replace("-", "");
				log.println("session " + id + " token=" + token + " parameters=" + parameters + " document=" + document);
				answer = "<session><success>true</success><token>" + token + "</token><id>" + id + "</id></session>";
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
