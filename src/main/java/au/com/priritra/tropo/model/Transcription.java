/*
 * Holds a transcription's id, uri and email format, as nested in Record.
 */
package au.com.priritra.tropo.model;

public class Transcription extends TropoBase {
    public String id;
    public String uri;
    public String emailFormat;
}
