/*
 * Text-to-speech item whose value is the only field Jackson writes or reads.
 */
package au.com.priritra.tropo.model;

import org.codehaus.jackson.annotate.JsonIgnore;

public class Say extends TropoBase {
    public Say() {
    }

    public Say(String value) {
        this.value = value;
    }

    public String value;

    @JsonIgnore
    public String as = "";

    @JsonIgnore
    public String name = "";

    @JsonIgnore
    public boolean required;

    /**
     * Same string as Voice.BritishEnglishFemale.
     */
    @JsonIgnore
    public String voice = "kate";
}
