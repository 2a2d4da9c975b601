/*
 * Has no fields; the type alone marks a reject action.
 */
package au.com.priritra.tropo.model;

public class Reject extends TropoBase {
}
