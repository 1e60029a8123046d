/*
 * Describes one place on a trip as Gson reads it from JSON. It holds an area id and name, a
 * status, a street address, a latitude and longitude, and the uuid and name of its province,
 * municipality and section. Each place level is kept twice, once as a uuid and once as a name, and
 * each setter changes one half alone, so keeping each pair in step is up to the caller. Trip holds
 * two of these, one as its pick-up point and one as its drop point.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

public class DestinationPoint {

    /**
     * Filled from the JSON key id, not area_id. The ten-argument constructor never sets this field
     * or area, so set them through their setters.
     */
    @SerializedName ("id")
    private String area_id;
    @SerializedName ("area")
    private String area;
    @SerializedName ("status")
    private String status;
    @SerializedName ("address")
    private String address;
    /**
     * Doubles default to 0.0, so a point whose JSON lacks latitude or longitude reads back as 0.0
     * rather than as missing. For example, {"latitude": 14.5} gives nLatitude 14.5 and nLongitude
     * 0.0.
     */
    @SerializedName ("latitude")
    private double nLatitude;
    @SerializedName ("longitude")
    private double nLongitude;
    @SerializedName ("province_uuid")
    private String province_uuid;
    @SerializedName ("province")
    private String province;
    @SerializedName ("municipality_uuid")
    private String municipality_uuid;
    @SerializedName ("municipality")
    private String municipality;
    @SerializedName ("section_uuid")
    private String section_uuid;
    @SerializedName ("section_name")
    private String section_name;

    /**
     * Used by Gson, which then sets only the fields whose keys appear in the JSON.
     */
    public DestinationPoint () {}

    /**
     * Takes the status, address, coordinates and the three uuid and name pairs in that order.
     * Swapping two String arguments still compiles and silently stores each value in the wrong
     * field.
     */
    public DestinationPoint (String status, String address, double nLatitude, double nLongitude,
                             String province_uuid, String province, String municipality_uuid,
                             String municipality, String section_uuid, String section_name) {
        this.status = status;
        this.address = address;
        this.nLatitude = nLatitude;
        this.nLongitude = nLongitude;

        this.province_uuid = province_uuid;
        this.province = province;
        this.municipality_uuid = municipality_uuid;
        this.municipality = municipality;
        this.section_uuid = section_uuid;
        this.section_name = section_name;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSection_uuid() {
        return section_uuid;
    }

    public void setSection_uuid(String section_uuid) {
        this.section_uuid = section_uuid;
    }

    public String getProvince_uuid() {
        return province_uuid;
    }

    public void setProvince_uuid(String province_uuid) {
        this.province_uuid = province_uuid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMunicipality_uuid() {
        return municipality_uuid;
    }

    public void setMunicipality_uuid(String municipality_uuid) {
        this.municipality_uuid = municipality_uuid;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Named getnLatitude, with a lowercase n after get, to match the field nLatitude.
     */
    public double getnLatitude() {
        return nLatitude;
    }

    public void setnLatitude(double nLatitude) {
        this.nLatitude = nLatitude;
    }

    public double getnLongitude() {
        return nLongitude;
    }

    public void setnLongitude(double nLongitude) {
        this.nLongitude = nLongitude;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    @Override
    public String toString() {
        // Prints area_id under the label id and lists it and area last, after the section fields.
        return "DestinationPoint{" +
                "status='" + status + '\'' +
                ", address='" + address + '\'' +
                ", nLatitude=" + nLatitude +
                ", nLongitude=" + nLongitude +
                ", province_uuid='" + province_uuid + '\'' +
                ", province='" + province + '\'' +
                ", municipality_uuid='" + municipality_uuid + '\'' +
                ", municipality='" + municipality + '\'' +
                ", section_uuid='" + section_uuid + '\'' +
                ", section_name='" + section_name + '\'' +
                ", id='" + area_id + '\'' +
                ", area='" + area + '\'' +
                '}';
    }
}
