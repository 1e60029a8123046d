/*
 * Callback pair through which controllers report either a result tag with an optional payload
 * object, or an error message, along with shared result tag strings.
 */
package mobiledev.g1userapp.domain.callbacks;

public interface DomainResponseCallback {
    void onApiResponse(String response, Object object);
    void onApiError(String error);


    ////CONSTANTS
    public static String RESULT_EXIST = "exist";
    public static String RESULT_ERROR = "error";
    public static String RESULT_OK = "ok";
    public static String RESULT_INVALID_ACCOUNT = "invalid_account";
    public static String RESULT_SUCCESSFUL = "successful";
}
