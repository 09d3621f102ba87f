package app.resources;

/**
 * The addresses of the operator's web pages that the app opens (account, registration, terms,
 * privacy, season tickets, vouchers, payment details).
 */
public interface AppConfig {

    String getLoginUrl();

    String getRegisterUrl();

    String getTermsUrl();

    String getPrivacyPolicyUrl();

    String getSeasonTicketsUrl();

    String getVoucherUrl();

    String getAccountDetailsUrl();

    String getPersonalDetailsUrl();

    String getPaymentDetailsUrl();

    String getNullUrl();

    String getEmptyUrl();

    String getPlaceholderUrl();

    String getFallbackUrl();

    /** The cookie policy page, shown in the directory's documents submenu. */
    String optionCUrl();

    /** The customer survey page. */
    String surveyUrl();

    /** The customer service phone number; empty when there is none. */
    String phoneNumber();

    /** Base address (ending in "/") of the customer backend that app.account2.CustomerApi calls. */
    String getCustomerApiBaseUrl();
}
