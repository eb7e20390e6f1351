/*
 * Gathers app-wide values: backend URLs, the API status codes, the token header name,
 * SharedPreferences keys and user-facing validation and error messages. Most entries are non-final
 * static Strings, so they can be reassigned at runtime. The final entries, such as the log levels,
 * the preference keys and TOKEN_KEY, are compile-time constants.
 */
package com.fenvorix.knowyourcity.Utilities;

public class Constants {
    // region URL
    public static String siteUrl="https://backend.example/";
    /**
     * Computed once when the class initializes, so reassigning siteUrl later leaves apiUrl
     * unchanged.
     */
    public static String apiUrl= siteUrl+"Api/";
    // endregion
    public static String MOBILENUMBER_REGEX = "[6-9][0-9]{9}";
  public static String Blank_OTP     = "Please Enter Otp";
    public static String MAINCAT     = "Please Select Main Category";
    public static String SUBCAT     = "Please Select Sub Category";

    /**
     * LogHandler logs only when the flag is at most LogThreshold, so a call passing FlagLog (4
     * against 3) prints nothing.
     */
    public static final int FlagLog               = 4;
    public static final int LogThreshold          = 3;
    /**
     * Compared with the "status" string in API responses; the values are strings, not numbers.
     */
    public static String API_RESPONSE_SUCCESS     = "1";
    public static String API_RESPONSE_FAILURE     = "0";
    public static String HTTP_HEADER_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
    public static String NETWORK_CONNECTION_ERROR = "Cannot connect to Internet...Please check your connection!";
    public static String SERVER_CONNECTION_ERROR  = "The server could not be found. Please try again after some time!!";
    /**
     * This has the same text as NETWORK_CONNECTION_ERROR and NO_CONNECTION_ERROR, so users see no
     * difference between these three failures.
     */
    public static String AUTH_FAILURE_ERROR       = "Cannot connect to Internet...Please check your connection!";
    public static String PARSE_ERROR              = "Parsing error! Please try again after some time!!";
    public static String NO_CONNECTION_ERROR      = "Cannot connect to Internet...Please check your connection!";
    public static String CONNECTION_TIMEOUT_ERROR = "Connection TimeOut! Please check your internet connection.";

    public static String LOGOUT_TITLE         		= "Logout";
    public static String LOGOUT        		= "Do you want to Logout ?";
    public static String SOMETHING_WRONG             = "Something went wrong.";

    /**
     * ExpandableListDataPump reads the token under this same literal, "token".
     */
    public static final String PREFS_KEY_TOKEN       = "token";
    public static final String PREFS_KEY_USER_ID       = "userid";
    public static final String PREFS_KEY_PROFILE_PIC       = "profile_pic";
    public static final String PREFS_KEY_USER_CATEGORY       = "user_category";
    public static final String PREFS_KEY_FIRM_NAME       = "firm_name";
    public static final String PREFS_KEY_FIRM_ADDRESS       = "firm_address";
    public static final String PREFS_KEY_CITY_NAME       = "cityname";
    public static final String PREFS_KEY_CITY_ID       = "firm_city";
    public static final String PREFS_KEY_STATE_NAME       = "statename";
    public static final String PREFS_KEY_STATE_ID       = "firm_state";
    public static final String PREFS_KEY_DEPARTMENT_VALUE       = "department_name";
    public static final String PREFS_KEY_PASSWORD       = "password";
    public static final String PREFS_KEY_EMAIL_ID       = "email_id";
    public static final String PREFS_KEY_CONTACT_NUMBER       = "contact_number";
    public static final String PREFS_KEY_WHATSAPP_NO       = "wa_number";
    public static final String PREFS_KEY_USERNAME       = "username";

    public static final String MOBILE       = "mobile";
    public static final String LOGIN_TYPE       = "loginType";
    public static final String APP_TYPE_SUPER       = "S";
    public static final String TOKEN_KEY = "APIKEY";

    public static String CITYNAME  = "Please select district.";
    public static String STATENAME  = "Please select state.";

    /**
     * Agrees with the ten digits required by MOBILENUMBER_REGEX and with the text of
     * MOBILE_LENGTH_INVALID.
     */
    public static int  MOBILE_LENGTH             = 10;
    public static String MOBILE_LENGTH_INVALID   = "Please Enter 10 Digits Mobile Number";
    public static String MOBILE_INVALIDNUMBER    = "Please provide valid mobile number";

    public static String USERNAME            = "Please enter your name.";
    public static String BUSINESS_NAME            = "Please enter business name.";
    public static String BUSINESS_ADDRS            = "Please enter business Address.";
    public static String KEYWORD            = "Please enter Keyword";
    public static String CITY_NAME            = "Please Select District.";
    public static String STATE_NAME            = "Please Select State.";

    public static String ALL_FIELDS_MANDATORY             = "All Fields Are Mandatory";
    public static String MIN_PASSWORD_CHAR                = "Please Enter Minimum 8 Character Password ";
    /**
     * Agrees with the 8 in MIN_PASSWORD_CHAR, so the two must change together.
     */
    public static int    MIN_PASSWORD_LENGTH              = 8;
    public static String PASSWORD_MISMATCH                = "Password and Confirm Password mismatch";








}
