/*
 * Upload settings for a call recording: format, HTTP method, url and credentials. The
 * five-argument constructor sets each field in that order; the empty one leaves all null.
 */
package au.com.priritra.tropo.model;

public class StartRecording extends TropoBase {
    public StartRecording() {
    }

    public StartRecording(String format, String method, String url, String username, String password) {
        this.format = format;
        this.method = method;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public String format;
    public String method;
    public String url;
    public String username;
    public String password;
}
