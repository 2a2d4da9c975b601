/*
 * Data holder for the values a prompt accepts plus optional mode and terminator; fields a
 * constructor skips stay null.
 */
package au.com.priritra.tropo.model;

public class Choices extends TropoBase {
    public Choices() {
    }

    public Choices(String value) {
        this.value = value;
    }

    public Choices(String value, String mode, String terminator) {
        this.value = value;
        this.mode = mode;
        this.terminator = terminator;
    }

    public String value;
    public String mode;
    public String terminator;
}
