/*
 * Holds app-wide strings: country codes, flag values, the preferences file name and a set of
 * request key fields. The key fields are public and non-final, so any code can reassign them at
 * runtime, and readers get whatever value was last assigned.
 */
package com.ralbemex.lynx.classes;

public class Constants {

    /**
     * This is package-private, so only classes in com.ralbemex.lynx.classes can read it;
     * ApiService writes its own copy of the same URL.
     */
    static final String BASE_URL="https://api.example/KVMS/index.php/";
    public static final String UK = "UK";
    public static final String AUS = "AUS";
    public static final String NZ = "NZ";
    public static final String ALL = "All";
    public static final String COUNTRY_NAME = "countrystatenames";

    /**
     * None of the fields from here to the next final one are final, so their values can change
     * while the app runs.
     */
    public static String BUSINESS_STAT_KEY = "";
    public static String INVALID_QUOTE_REPORT_KEY = "";
    public static String OPEN_QUOTE_REPORT_KEY = "";
    public static String BOOKING_REPORT_KEY = "";
    public static String AGENT_REPORT_KEY = "";
    public static String REFUND_REPORT_KEY = "";
    public static String CANCELLATION_REPORT_KEY = "";
    public static String COST_REPORT_KEY = "";
    public static String GET_COUNTRY_KEY = "";
    public static String GET_OFC_LOCATION_NAME_KEY = "";
    public static String GET_COUNTRY_REPORT_FOR_NAME_KEY = "";
    public static String DRIVER_WORKING_REPORT_KEY = "";
    public static String UPCOMING_CLEANING_KEY = "YOUR_UPCOMING_CLEANING_KEY";
    public static String UPCOMING_MOVING_KEY = "YOUR_UPCOMING_MOVING_KEY";
    public static String DASHBOARD_KEY = "";
    public static String GET_KEY_NAME_KEY = "";
    public static String GET_KEYS = "YOUR_GET_KEYS";
    public static String BOOKING_STATUS_KEY = "";
    public static String QUOTE_STATUS_KEY = "";
    public static String BOOKING_STATUS_COMPANIES_KEY = "";
    /**
     * Lowercase string flags; any comparison against a server value with equals is case-sensitive.
     */
    public static final String INVALID_QUOTE = "invalidquote";
    public static final String TRUE = "true";
    public static final String YES = "yes";
    public static String INDIAN_BOOKING_KEY = "";
    public static String COUNTRY_DATA_KEY = "";
    public static String GET_ALL_AGENT_NAME_KEY = "";
    public static String LOGIN_KEY = "";
    public static String KVMS_KEY = "";
    public static String KVSS_KEY = "";
    public static final String SIGNUP_KEY = "YOUR_SIGNUP_KEY";
    /**
     * The SharedPreferences file that HelperClass reads and writes for user status, user name and
     * country data.
     */
    static final String PREFERENCES = "MyPref";
}
