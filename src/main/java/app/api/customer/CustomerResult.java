/*
 * Gson fills the profile from the answer's "data" object; the customer's id and names sit in a
 * nested class that has getters only.
 */
package app.api.customer;

/**
 * The customer's profile.
 */
public class CustomerResult extends com.selridex.net.models.BaseRefreshResponse {

    @com.google.gson.annotations.SerializedName("data")
    private Customer data;

    /**
     * Null when the answer has no "data" object, because Gson then leaves the field unset.
     */
    public Customer getData() {
        return data;
    }

    /** The customer's identity as train/customer/details gives it. */
    public static class Customer {
        /**
         * Each of these fields stays null when its key is missing from the object.
         */
        @com.google.gson.annotations.SerializedName("customerId")
        private String customerId;
        @com.google.gson.annotations.SerializedName("firstName")
        private String firstName;
        @com.google.gson.annotations.SerializedName("lastName")
        private String lastName;

        public String getCustomerId() {
            return customerId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
