/*
 * Has no fields; the type alone marks a hang-up action.
 */
package au.com.priritra.tropo.model;

public class Hangup extends TropoBase {
}
