/*
 * Holds one saved place as a label, a category, an optional address and a preset flag, and is
 * created only through Builder because the constructor is private. Every field except preset is
 * fixed once built. toBuilder copies every field into a new Builder, so an edited copy can be
 * built while the original stays unchanged. isComplete depends only on whether an address is set.
 */
package com.selridex.app.persistence;

import com.selridex.app.model.business.FirstGroupLocation;

/**
 * A place the user saved (Home, Work, ...). A place is complete once it has an address; the
 * preset Home place starts without one.
 */
public class SavedPlace {

    private final String label;
    private final SavedPlaceCategory category;
    private final FirstGroupLocation address;
    /**
     * The only mutable field: setPreset changes it on this instance, while any other change needs
     * a rebuild through toBuilder.
     */
    private boolean preset;

    private SavedPlace(Builder builder) {
        this.label = builder.label;
        this.category = builder.category;
        this.address = builder.address;
        this.preset = builder.preset;
    }

    public String getLabel() {
        return label;
    }

    public SavedPlaceCategory getCategory() {
        return category;
    }

    public FirstGroupLocation getAddress() {
        return address;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public boolean isComplete() {
        return address != null;
    }

    public Builder toBuilder() {
        return new Builder().label(label).category(category).address(address).preset(preset);
    }

    public static class Builder {
        private String label;
        /**
         * Category defaults to OTHER when the builder never sets one; label and address default to
         * null.
         */
        private SavedPlaceCategory category = SavedPlaceCategory.OTHER;
        private FirstGroupLocation address;
        private boolean preset;

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder category(SavedPlaceCategory category) {
            this.category = category;
            return this;
        }

        public Builder address(FirstGroupLocation address) {
            this.address = address;
            return this;
        }

        public Builder preset(boolean preset) {
            this.preset = preset;
            return this;
        }

        public SavedPlace build() {
            return new SavedPlace(this);
        }
    }
}
