/*
 * Public-field data holder for a recording prompt: a Say and Choices, timing limits, an upload url
 * with method and credentials, a format, and a Transcription.
 */
package au.com.priritra.tropo.model;

public class Record extends TropoBase {
    public int attempts;
    public boolean bargein;
    public boolean beep;
    public Choices choices;
    public String format;
    public float maxSilence;
    public float maxTime;
    public String method;
    public int minConfidence;
    public String name;
    public boolean required;
    public Say say;
    public float timeout;
    public String password;
    public Transcription transcription;
    public String username;
    public String url;
    public String voice;
}
