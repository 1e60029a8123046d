/*
 * Shared connection settings: a cache size and the base URLs of the two backends the app calls.
 */
package mobiledev.g1userapp.data.retrofit_deployd;

public interface ConstantDeployd {
    public static long SIZE_OF_CACHE = 1024;
    public static final String URL_IP = "http://backend.example";
    public static final String URL_DEPLOYD_IP = "http://192.168.69.157:2403";
}
