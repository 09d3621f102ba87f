package app.di3;

import app.resources.AppConfig;

/**
 * Fixed AppConfig values. Every getter returns a constant, and the account-details and
 * personal-details getters return the same address.
 */
public final class UrlConfig implements AppConfig {

    @Override
    public String getLoginUrl() {
        return "https://tickets.railco.example/rc/en/account/Login";
    }

    @Override
    public String getRegisterUrl() {
        return "https://tickets.railco.example/rc/en/account/Register";
    }

    @Override
    public String getTermsUrl() {
        return "https://www.railco.example/terms-conditions/";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.railco.example/privacy-policy/";
    }

    @Override
    public String getSeasonTicketsUrl() {
        return "https://www.railco.example/tickets-and-offers/season-tickets";
    }

    @Override
    public String getVoucherUrl() {
        return "https://www.railco.example/my-account/evouchers";
    }

    @Override
    public String getAccountDetailsUrl() {
        return "https://www.railco.example/my-account/personal-details";
    }

    @Override
    public String getPersonalDetailsUrl() {
        return "https://www.railco.example/my-account/personal-details";
    }

    @Override
    public String getPaymentDetailsUrl() {
        return "https://tickets.railco.example/rc/en/account/userpaymentdetails";
    }

    @Override
    public String getNullUrl() {
        // This is the four-letter text, not a null reference, so null checks on the result do not
        // catch it.
        return "null";
    }

    @Override
    public String getEmptyUrl() {
        return "";
    }

    @Override
    public String getPlaceholderUrl() { return ""; }

    @Override
    public String getFallbackUrl() {
        return "";
    }

    @Override
    public String optionCUrl() {
        return "https://www.railco.example/cookie-policy/";
    }

    @Override
    public String surveyUrl() {
        return "https://www.railco.example/customer-survey/";
    }

    /**
     * Read from the system property "app.customerApi.baseUrl" when set (e.g. to point the app at
     * a local server), else the operator's ticketing host.
     */
    @Override
    public String getCustomerApiBaseUrl() {
        return System.getProperty("app.customerApi.baseUrl", "https://tickets.railco.example/rc/api/");
    }

    /**
     * The system property that points the transport backend's client (TransportApi) at a server;
     * the stand-in backend sets it, and CUSTOMER_API_BASE_URL_PROPERTY, when it starts.
     */
    public static final String BACKEND_BASE_URL_PROPERTY = "app.backend.baseUrl";

    /** The system property read by getCustomerApiBaseUrl(). */
    public static final String CUSTOMER_API_BASE_URL_PROPERTY = "app.customerApi.baseUrl";

    /**
     * The transport backend's base URL, from the system property BACKEND_BASE_URL_PROPERTY; while
     * it is unset, the local machine, so that no outside address is called.
     */
    public String getBackendBaseUrl() {
        return System.getProperty(BACKEND_BASE_URL_PROPERTY, "http://127.0.0.1/");
    }

    @Override
    public String phoneNumber() {
        return "03069990123";
    }
}
