/*
 * Describes one call party and, unlike the other model classes, does not extend TropoBase.
 */
package au.com.priritra.tropo.model;

public class Endpoint {
    public Endpoint() {
    }

    public Endpoint(String id, String channel, String name, String network) {
        this.id = id;
        this.channel = channel;
        this.name = name;
        this.network = network;
    }

    /**
     * Sets only to; the four-argument constructor leaves to null.
     */
    public Endpoint(String to) {
        this.to = to;
    }

    public String to;
    public String id;
    public String channel;
    public String name;
    public String network;
}
