/*
 * Holds one set of prices for a location and a car: a flat rate and an excess rate for each of
 * three tiers, named three, five and ten hours. It has no Gson or ORMLite annotations, so any JSON
 * mapping would use the field names themselves as keys. All amounts are whole ints, so fractional
 * prices cannot be held.
 */
package mobiledev.g1userapp.domain.models.trip;

public class DestinationPricingRate {

    private String rates_uuid;

    private String location;

    /**
     * The setter and constructor store the given CarInfo reference, so later changes to that
     * object show through here.
     */
    private CarInfo carInfo;

    /**
     * Each tier pairs a base field with an excess field of the same name, such as three_hr_rate
     * with excess_three_hr_rate. This class only stores the values and combines none of them.
     */
    private int three_hr_rate;

    private int five_hr_rate;

    private int ten_hr_rate;

    private int excess_three_hr_rate;

    private int excess_five_hr_rate;

    private int excess_ten_hr_rate;

    /**
     * Leaves every rate at 0 and the strings and carInfo null until they are set.
     */
    public DestinationPricingRate() { }

    /**
     * The arguments follow the field order.
     */
    public DestinationPricingRate(String rates_uuid, String location, CarInfo carInfo, int three_hr_rate,
                                  int five_hr_rate, int ten_hr_rate, int excess_three_hr_rate,
                                  int excess_five_hr_rate, int excess_ten_hr_rate) {
        this.rates_uuid = rates_uuid;
        this.location = location;
        this.carInfo = carInfo;
        this.three_hr_rate = three_hr_rate;
        this.five_hr_rate = five_hr_rate;
        this.ten_hr_rate = ten_hr_rate;
        this.excess_three_hr_rate = excess_three_hr_rate;
        this.excess_five_hr_rate = excess_five_hr_rate;
        this.excess_ten_hr_rate = excess_ten_hr_rate;
    }

    public String getRates_uuid() {
        return rates_uuid;
    }

    public void setRates_uuid(String rates_uuid) {
        this.rates_uuid = rates_uuid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public int getThree_hr_rate() {
        return three_hr_rate;
    }

    public void setThree_hr_rate(int three_hr_rate) {
        this.three_hr_rate = three_hr_rate;
    }

    public int getFive_hr_rate() {
        return five_hr_rate;
    }

    public void setFive_hr_rate(int five_hr_rate) {
        this.five_hr_rate = five_hr_rate;
    }

    public int getTen_hr_rate() {
        return ten_hr_rate;
    }

    public void setTen_hr_rate(int ten_hr_rate) {
        this.ten_hr_rate = ten_hr_rate;
    }

    public int getExcess_three_hr_rate() {
        return excess_three_hr_rate;
    }

    public void setExcess_three_hr_rate(int excess_three_hr_rate) {
        this.excess_three_hr_rate = excess_three_hr_rate;
    }

    public int getExcess_five_hr_rate() {
        return excess_five_hr_rate;
    }

    public void setExcess_five_hr_rate(int excess_five_hr_rate) {
        this.excess_five_hr_rate = excess_five_hr_rate;
    }

    public int getExcess_ten_hr_rate() {
        return excess_ten_hr_rate;
    }

    public void setExcess_ten_hr_rate(int excess_ten_hr_rate) {
        this.excess_ten_hr_rate = excess_ten_hr_rate;
    }
}
