package events;

/**
 * One user action to report: a category, an action and a label. Built with builder().
 */
public final class AnalyticsEvent {

    private final String category;
    private final String action;
    private final String label;

    private AnalyticsEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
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

    @Override
    public String toString() {
        return category + " / " + action + " / " + label;
    }

    public static final class Builder {
        private String category;
        private String action;
        private String label;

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

        public AnalyticsEvent build() {
            return new AnalyticsEvent(category, action, label);
        }
    }
}
