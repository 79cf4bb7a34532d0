package ir.dorravo.analytics.messaging;

import ir.dorravo.internal.messaging.message.Message;

/**
 * A revenue event, of type "revenue": named by its registered slug or, on first use, by a custom
 * name. A plain class, so Moshi reads and writes its fields as they are.
 */
public final class Revenue extends Message {
    public static final String TYPE = "revenue";

    private final String slug;
    private final String name;
    private final double revenue;
    private final RevenueCurrency currency;

    public Revenue(String slug, String name, double revenue, RevenueCurrency currency) {
        super(TYPE);
        this.slug = slug;
        this.name = name;
        this.revenue = revenue;
        this.currency = currency;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public double getRevenue() {
        return revenue;
    }

    public RevenueCurrency getCurrency() {
        return currency;
    }
}
