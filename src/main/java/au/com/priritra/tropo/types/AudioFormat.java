/*
 * MIME type string constants suited to the format fields of Record and StartRecording.
 */
package au.com.priritra.tropo.types;

public class AudioFormat {
    public static final String Wav = "audio/wav";
    public static final String Mp3 = "audio/mp3";
}
