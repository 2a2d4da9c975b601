/*
 * Holds a redirect's target collection together with its name and required flag.
 */
package au.com.priritra.tropo.model;

import java.util.Collection;

public class Redirect extends TropoBase {
    public String name;
    public boolean required;
    public Collection<String> to;
}
