/*
 * Plain data holder pairing a Say, a Choices and a name with prompt options; Jackson maps its
 * public fields, and attempts gets an explicit JSON key.
 */
package au.com.priritra.tropo.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class Ask extends TropoBase {
    public Ask() {
    }

    public Ask(Choices choices, String name, Say say) {
        this.choices = choices;
        this.name = name;
        this.say = say;
    }

    @JsonProperty("attempts")
    public int attempts;
    public boolean bargein;
    public Choices choices;
    public int minConfidence;
    public String name;
    public boolean required;
    public Say say;
    public float timeout;
    public String voice;
}
