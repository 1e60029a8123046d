/*
 * Declares a single string constant, OttoTag, for other classes to share.
 */
package mobiledev.g1userapp.ui.utilities;

public interface OttoInterface {
    public static final String OttoTag = "otto";
}
