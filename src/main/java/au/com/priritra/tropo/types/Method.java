/*
 * HTTP method names for the method fields of Record and StartRecording.
 */
package au.com.priritra.tropo.types;

public class Method {
    public static final String Post = "POST";
    public static final String Put = "PUT";
}
