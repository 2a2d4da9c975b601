package au.com.priritra.tropo;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Creates sessions by requesting the sessions URL with a token and optional query parameters.
 */
public class TropoCreateSessionExtensions {
	
	/**
	 * %1$2s and %2$2s set a minimum width of 2, so a one-character token gets a leading space. The
	 * trailing & lets parameters be appended directly; token abc gives
	 * ...?action=create&token=abc&.
	 */
	private static final String CREATE_SESSION_URL = "https://api.tropo.com/1.0/sessions?action=%1$2s&token=%2$2s&";
	private static final String CREATE_SESSION_ACTION = "create";
	
	public static InputStream createSession(String token, Map<String,String> parameters) throws Exception
	{		
				
		String c = String.format(CREATE_SESSION_URL, CREATE_SESSION_ACTION, token);
		
		for(String key : parameters.keySet())
		{
			// Only values are URL-encoded as UTF-8; keys go in verbatim and every pair keeps a
			// trailing &. A null map or null value throws.
			c = c + key + "=" + URLEncoder.encode(parameters.get(key), "UTF-8") + "&";
		}
		
		URL url = new URL(c);		
		HttpURLConnection response = (HttpURLConnection)url.openConnection();
		response.setRequestMethod("GET");
		response.connect();
		
		System.out.println("Response Code: " + response.getResponseCode());
				
		return response.getInputStream();		
	}
	
	public static InputStream createSession(Tropo tropo, String token, Map<String,String> parameters) throws Exception
	{
		String c = String.format(CREATE_SESSION_URL, CREATE_SESSION_ACTION, token);
		
		for(String key : parameters.keySet())
		{
			c = c + key + "=" + parameters.get(key) + "&";
		}
		
		URL url = new URL(c);
		HttpURLConnection request = (HttpURLConnection)url.openConnection();
		request.setDoInput(true);
		request.setDoOutput(true);
		request.setRequestMethod("GET");
		
		DataOutputStream dos = new DataOutputStream(request.getOutputStream());
		
		System.out.println(tropo.toJSON());
		
		dos.writeBytes(tropo.toJSON());
		dos.flush();
		dos.close();
				
		return request.getInputStream();		
	}
	
	/**
	 * With no extra parameters the URL ends with the template's trailing &.
	 */
	public static InputStream createSession(String token) throws Exception
	{
		String c = String.format(CREATE_SESSION_URL, CREATE_SESSION_ACTION, token);
		
		URL url = new URL(c);		
		HttpURLConnection request = (HttpURLConnection)url.openConnection();
		request.setRequestMethod("GET");
		request.connect();
				
		return request.getInputStream();
	}
	
}
