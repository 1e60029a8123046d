/*
 * Describes one price entry as read from JSON: a car type, a pick-up and a destination each given
 * as location, province, municipality and section, plus a client type, company, rate and amount.
 * Its fields carry ORMLite @DatabaseField annotations. Several accessors use names unlike their
 * fields, so the JSON key, the field and the accessor for one value can all differ.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class Pricing {
    @SerializedName("uuid")
    @DatabaseField
    private String uuid;
    /**
     * The JSON key car_type_uuid lands in the field vehicle, which is read and written through
     * getVehicle_uuid and setVehicle_uuid.
     */
    @SerializedName("car_type_uuid")
    @DatabaseField
    private String vehicle;
    @SerializedName("pickup_location")
    @DatabaseField
    private String pickup_location;
    /**
     * The province, municipality and section at each end use renamed accessors. For example,
     * pickup_province is reached through getPick_prov_uuid, and destination_section through
     * getDrop_sec_uuid.
     */
    @SerializedName("pickup_province")
    @DatabaseField
    private String pickup_province;
    @SerializedName("pickup_municipality")
    @DatabaseField
    private String pickup_municipality;
    @SerializedName("pickup_section")
    @DatabaseField
    private String pickup_section;
    @SerializedName("destination_location")
    @DatabaseField
    private String destination_location;
    @SerializedName("destination_province")
    @DatabaseField
    private String destination_province;
    @SerializedName("destination_municipality")
    @DatabaseField
    private String destination_municipality;
    @SerializedName("destination_section")
    @DatabaseField
    private String destination_section;
    @SerializedName("client_type")
    private String client_type;
    @SerializedName("company")
    @DatabaseField
    private String company;
    /**
     * The JSON key rate lands in the field type, which is read through getType.
     */
    @SerializedName("rate")
    @DatabaseField
    private String type;
    /**
     * Kept as a String exactly as received. Nothing here parses it as a number, so callers must
     * convert it themselves and handle text that is not numeric.
     */
    @SerializedName("amount")
    @DatabaseField
    private String amount;

    public Pricing() {
    }

    /**
     * The pickup and destination locations and the amount have getters but no setters, so outside
     * Gson or ORMLite they stay as read.
     */
    public String getPickup_location() {
        return pickup_location;
    }

    public String getDestination_location() {
        return destination_location;
    }

    public String getAmount() {
        return amount;
    }

    public String getPick_prov_uuid() {
        return pickup_province;
    }

    public void setPick_prov_uuid(String pickup_province) {
        this.pickup_province = pickup_province;
    }

    public String getPick_mun_uuid() {
        return pickup_municipality;
    }

    public void setPick_mun_uuid(String pickup_municipality) {
        this.pickup_municipality = pickup_municipality;
    }

    public String getPick_sec_uuid() {
        return pickup_section;
    }

    public void setPick_sec_uuid(String pickup_section) {
        this.pickup_section = pickup_section;
    }

    public String getDrop_prov_uuid() {
        return destination_province;
    }

    public void setDrop_prov_uuid(String destination_province) {
        this.destination_province = destination_province;
    }

    public String getDrop_mun_uuid() {
        return destination_municipality;
    }

    public void setDrop_mun_uuid(String destination_municipality) {
        this.destination_municipality = destination_municipality;
    }

    public String getDrop_sec_uuid() {
        return destination_section;
    }

    public void setDrop_sec_uuid(String destination_section) {
        this.destination_section = destination_section;
    }

    public String getVehicle_uuid() {
        return vehicle;
    }

    public void setVehicle_uuid(String vehicle) {
        this.vehicle = vehicle;
    }
    public String getCompany() {
        return company;
    }

    public void setCompany(String company_uuid) {
        this.company = company_uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String type) {
        this.client_type = type;
    }

    @Override
    public String toString() {
        // Prints every field except uuid and amount, labelled by field name rather than by
        // accessor name.
        return "Pricing{" +
                "pickup_location='" + pickup_location + '\'' +
                ", pickup_province='" + pickup_province + '\'' +
                ", pickup_municipality='" + pickup_municipality + '\'' +
                ", pickup_section='" + pickup_section + '\'' +
                ", destination_location='" + destination_location + '\'' +
                ", destination_province='" + destination_province + '\'' +
                ", destination_municipality='" + destination_municipality + '\'' +
                ", destination_section='" + destination_section + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", client_type='" + client_type + '\'' +
                ", company='" + company + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
