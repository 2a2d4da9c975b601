/*
 * String constants for how text is to be read, suited to the as field of Say.
 */
package au.com.priritra.tropo.types;

public class SayAs {
    public static final String Date = "DATE";
    public static final String Digits = "DIGITS";
    public static final String Number = "NUMBER";
}
