package ir.dorravo.analytics.messaging;

import ir.dorravo.internal.messaging.message.Message;

import java.util.Map;

/**
 * A custom event, of type "event": named by the slug registered for it or, on first use, by a
 * custom name. A plain class, so Moshi reads and writes its fields as they are.
 */
public final class Action extends Message {
    public static final String TYPE = "event";

    private final String slug;
    private final String name;
    private final Map<String, Object> attributes;

    public Action(String slug, String name, Map<String, Object> attributes) {
        super(TYPE);
        this.slug = slug;
        this.name = name;
        this.attributes = attributes;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
