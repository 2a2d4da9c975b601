/*
 * Starts a session by opening an HTTP connection to a URL built from the sessions address, the
 * token and optional parameters, and returns the response body stream, which the caller must
 * close. All three overloads build the base through createSessionUrl. The Tropo overload also
 * writes the rendered JSON as the request body.
 */
package au.com.priritra.tropo;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class TropoCreateSessionExtensions {
	
	/**
	 * Appended to the sessions URL. The trailing & lets parameters be appended directly; token abc
	 * gives ...?action=create&token=abc&.
	 */
	private static final String CREATE_SESSION_URL = "?action=%1$s&token=%2$s&";
	private static final String CREATE_SESSION_ACTION = "create";

	/**
	 * The system property tropo.sessions.url, read on each request, replaces the service's sessions
	 * URL.
	 */
	private static final String SESSIONS_URL = "https://api.tropo.com/1.0/sessions";

	/**
	 * The token goes in through String.format without URL encoding, unlike the parameter values
	 * appended by the callers.
	 */
	private static String createSessionUrl(String token)
	{
		return System.getProperty("tropo.sessions.url", SESSIONS_URL) + String.format(CREATE_SESSION_URL, CREATE_SESSION_ACTION, token);
	}
	
	public static InputStream createSession(String token, Map<String,String> parameters) throws Exception
	{		
				
		String sessionUrl = createSessionUrl(token);
		
		// Keys are appended as given and values URL-encoded in UTF-8, each pair ending in &; for
		// example, {"n":"a b"} gives ...&token=abc&n=a+b&. A null value makes URLEncoder throw.
		for(String key : parameters.keySet())
		{
			sessionUrl = sessionUrl + key + "=" + URLEncoder.encode(parameters.get(key), "UTF-8") + "&";
		}
		
		URL url = new URL(sessionUrl);		
		HttpURLConnection request = (HttpURLConnection)url.openConnection();
		request.setRequestMethod("GET");
		request.connect();
		
		System.out.println("Response Code: " + request.getResponseCode());
				
		// For an error status, HttpURLConnection throws an IOException here instead of returning a
		// stream.
		return request.getInputStream();		
	}
	
	public static InputStream createSession(Tropo tropo, String token, Map<String,String> parameters) throws Exception
	{
		String sessionUrl = createSessionUrl(token);
		
		for(String key : parameters.keySet())
		{
			sessionUrl = sessionUrl + key + "=" + URLEncoder.encode(parameters.get(key), "UTF-8") + "&";
		}
		
		URL url = new URL(sessionUrl);
		HttpURLConnection request = (HttpURLConnection)url.openConnection();
		request.setDoInput(true);
		request.setDoOutput(true);
		request.setRequestMethod("GET");
		
		DataOutputStream dos = new DataOutputStream(request.getOutputStream());
		
		System.out.println(tropo.toJSON());
		
		dos.write(tropo.toJSON().getBytes("UTF-8"));
		dos.flush();
		dos.close();
				
		return request.getInputStream();		
	}
	
	public static InputStream createSession(String token) throws Exception
	{
		String sessionUrl = createSessionUrl(token);
		
		URL url = new URL(sessionUrl);		
		HttpURLConnection request = (HttpURLConnection)url.openConnection();
		request.setRequestMethod("GET");
		request.connect();
				
		return request.getInputStream();
	}
	
}
