/*
 * Holds one analytics event whose fields are fixed once it is built. The Builder gathers the
 * category, action, label and params in any order, and build copies them into a new event. Fields
 * never set stay null. The params map is stored as given, so the event and its builder share it.
 */
package events;

import java.util.Collections;
import java.util.Map;

/**
 * One user action to report: a category, an action and a label. Built with builder().
 */
public final class AnalyticsEvent {

    private final String category;
    private final String action;
    private final String label;
    private final Map<String, String> params;

    private AnalyticsEvent(String category, String action, String label, Map<String, String> params) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.params = params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    /** The event's extra params by name; empty unless the builder was given some. */
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        // Joins the parts with slashes and appends the params only when there are any. For
        // example, category search, action tap and no label read as search / tap / null.
        return category + " / " + action + " / " + label + (params.isEmpty() ? "" : " " + params);
    }

    public static final class Builder {
        private String category;
        private String action;
        private String label;
        /**
         * Starts empty so that an event built without params() still has a map for getParams and
         * toString.
         */
        private Map<String, String> params = Collections.emptyMap();

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(category, action, label, params);
        }
    }
}
