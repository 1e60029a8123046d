/*
 * Looks up price rates as a RoboSpice request. The constructor stores thirteen strings describing
 * the pickup, the destination, the car type, the rate and amount, and the client.
 * loadDataFromNetwork passes them off the UI thread to getPriceRates as query parameters.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;

public class PriceRateRequest extends RetrofitSpiceRequest<RetrofitArrayResponse, RetrofitApi> {

    /**
     * pickup and destination are sent as pickup_location and destination_location, and vehicle is
     * sent as car_type_uuid.
     */
    private String pickup;
    private String pickup_province;
    private String pickup_municipality;
    private String pickup_section;
    private String destination;
    private String destination_province;
    private String destination_municipality;
    private String destination_section;
    private String vehicle;
    private String rate_type;
    private String amount;
    private String client_type;
    private String company_uuid;

    /**
     * Parameters must arrive in the same order as getPriceRates declares them. All are strings, so
     * a swap compiles but sends a value under the wrong key.
     */
    public PriceRateRequest(String pickup, String pickup_province, String pickup_municipality,
                            String pickup_section, String destination, String destination_province,
                            String destination_municipality, String destination_section,
                            String vehicle, String rate_type, String amount, String client_type,
                            String company_uuid) {
        // Names the result type the listener receives and the interface that getService
        // implements.
        super(RetrofitArrayResponse.class, RetrofitApi.class);
        this.pickup = pickup;
        this.pickup_province = pickup_province;
        this.pickup_municipality = pickup_municipality;
        this.pickup_section = pickup_section;
        this.destination = destination;
        this.destination_province = destination_province;
        this.destination_municipality = destination_municipality;
        this.destination_section = destination_section;
        this.vehicle = vehicle;
        this.rate_type = rate_type;
        this.amount = amount;
        this.client_type = client_type;
        this.company_uuid = company_uuid;
    }

    @Override
    public RetrofitArrayResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // A null field is left out of the URL rather than sent empty.
        return retrofitApi.getPriceRates(pickup, pickup_province, pickup_municipality, pickup_section,
                destination, destination_province, destination_municipality, destination_section,
                vehicle, rate_type, amount, client_type, company_uuid);
    }

}
