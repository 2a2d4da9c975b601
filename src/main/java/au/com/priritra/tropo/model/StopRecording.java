/*
 * Has no fields; the type alone marks a stop-recording action.
 */
package au.com.priritra.tropo.model;

public class StopRecording extends TropoBase {
}
