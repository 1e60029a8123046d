package mobiledev.g1userapp.data.retrofit;

/**
 * The interface RoboSpiceServiceCMS registers. Nothing asks the CMS for anything yet, so it holds
 * no method.
 */
public interface RetrofitApiCMS {
}
