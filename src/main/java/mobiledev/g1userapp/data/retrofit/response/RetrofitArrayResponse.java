/*
 * Gson target for list-style server replies. Each field is bound to one JSON key, so a single
 * class can hold whichever list an endpoint returns. Keys absent from a reply leave their field
 * null, so callers should check the list they read before iterating it. Requests such as
 * CarListRequest receive this type and read the one list they expect.
 */
package mobiledev.g1userapp.data.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobiledev.g1userapp.domain.models.Area;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.CarType;
import mobiledev.g1userapp.domain.models.Municipality;
import mobiledev.g1userapp.domain.models.Province;
import mobiledev.g1userapp.domain.models.Section;
import mobiledev.g1userapp.domain.models.trip.CarInfo;
import mobiledev.g1userapp.domain.models.trip.DestinationPricingRate;
import mobiledev.g1userapp.domain.models.trip.Pricing;

public class RetrofitArrayResponse {

    /**
     * This list, like the province list and the "trip" list, has no setter; Gson writes it by
     * reflection.
     */
    @SerializedName("municipality_list")
    private ArrayList<Municipality> municipalityArrayList;

    @SerializedName("province_list")
    private ArrayList<Province> provinceArrayList;

    @SerializedName("destination_list")
    private ArrayList<DestinationPricingRate> destinationPricingRateArrayList;

    /**
     * "trips" and "trip" are separate JSON keys that both decode to Booking lists. Which one is
     * filled depends on the endpoint, so read the getter that matches the key the reply uses.
     */
    @SerializedName("trips")
    private ArrayList<Booking> bookTripsArraylist;

    @SerializedName("trip")
    private ArrayList<Booking> bookingArrayList;

    /**
     * "carlist" and "car_list" are distinct keys with different element types: CarInfo here,
     * CarType below. Reading the other one leaves the wanted list null.
     */
    @SerializedName("carlist")
    private ArrayList<CarInfo> carInfoArrayList;

    @SerializedName("car_list")
    private ArrayList<CarType> carTypeArrayList;

    @SerializedName("area_list")
    private ArrayList<Area> areaArrayList;

    @SerializedName("sections_list")
    private ArrayList<Section> sectionArrayList;

    @SerializedName("price_rates")
    private ArrayList<Pricing> pricingArrayList;

    /**
     * Returns the list bound to the "trips" key, not the "trip" key read by getBookingArrayList.
     */
    public ArrayList<Booking> getBookTripsArraylist() {
        return bookTripsArraylist;
    }

    public void setBookTripsArraylist(ArrayList<Booking> bookTripsArraylist) {
        this.bookTripsArraylist = bookTripsArraylist;
    }

    public ArrayList<DestinationPricingRate> getDestinationPricingRateArrayList() {
        return destinationPricingRateArrayList;
    }

    public void setDestinationPricingRateArrayList(ArrayList<DestinationPricingRate> destinationPricingRateArrayList) {
        this.destinationPricingRateArrayList = destinationPricingRateArrayList;
    }

    public ArrayList<CarInfo> getCarInfoArrayList() {
        return carInfoArrayList;
    }

    public void setCarInfoArrayList(ArrayList<CarInfo> carInfoArrayList) {
        this.carInfoArrayList = carInfoArrayList;
    }

    public ArrayList<Province> getProvinceArrayList() {
        return provinceArrayList;
    }

    public ArrayList<Municipality> getMunicipalityArrayList() {
        return municipalityArrayList;
    }

    public ArrayList<Booking> getBookingArrayList() {
        return bookingArrayList;
    }

    public ArrayList<CarType> getCarTypeArrayList() {
        return carTypeArrayList;
    }

    public void setCarTypeArrayList(ArrayList<CarType> carTypeArrayList) {
        this.carTypeArrayList = carTypeArrayList;
    }

    public void setAreaArrayList(ArrayList<Area> areaArrayList) {
        this.areaArrayList = areaArrayList;
    }

    public ArrayList<Area> getAreaArrayList() {
        return areaArrayList;
    }

    public void setSectionArrayList(ArrayList<Section> sectionArrayList) {
        this.sectionArrayList = sectionArrayList;
    }

    public ArrayList<Section> getSectionArrayList() {
        return sectionArrayList;
    }

    public void setPricingArrayList(ArrayList<Pricing> pricingArrayList) {
        this.pricingArrayList = pricingArrayList;
    }

    public ArrayList<Pricing> getPricingArrayList() {
        return pricingArrayList;
    }
}
