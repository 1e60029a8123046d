/*
 * Models a trip as one object. It extends DriverInfo, so it also holds the driver and car fields,
 * and it adds a pick-up point, a drop point, a company, a pax count, a date and a pick-up time.
 * Gson fills the inherited and own fields from the same JSON object and reads the two points as
 * nested objects.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

public class Trip extends DriverInfo{

    @SerializedName("pick_up_point")
    private DestinationPoint pick_up_point;
    @SerializedName("drop_point")
    private DestinationPoint drop_point;
    @SerializedName("company")
    private String company;
    /**
     * An int that stays 0 when the key pax is missing.
     */
    @SerializedName("pax")
    private int pax;
    /**
     * date and pick_up_time are plain strings, and nothing here checks their format.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("pick_up_time")
    private String pick_up_time;

    public Trip () { }

    /**
     * Sets only the trip fields, so the driver and car fields inherited from DriverInfo and
     * CarInfo stay null.
     */
    public Trip (DestinationPoint pick_up_point, DestinationPoint drop_point,
                 String company, int pax, String date, String pick_up_time) {
        this.pick_up_point = pick_up_point;
        this.drop_point = drop_point;
        this.company = company;
        this.pax = pax;
        this.date = date;
        this.pick_up_time = pick_up_time;
    }

    public DestinationPoint getPick_up_point() {
        return pick_up_point;
    }

    public void setPick_up_point(DestinationPoint pick_up_point) {
        this.pick_up_point = pick_up_point;
    }

    public DestinationPoint getDrop_point() {
        return drop_point;
    }

    public void setDrop_point(DestinationPoint drop_point) {
        this.drop_point = drop_point;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public void setPick_up_time(String pick_up_time) {
        this.pick_up_time = pick_up_time;
    }
}
