/*
 * Carries one car's identity and display details as Gson reads them from the JSON keys car_uuid,
 * name, brand, platenumber and imagepath. It has no ORMLite annotations. It is the base class that
 * DriverInfo extends, so driver objects inherit these five fields and their accessors.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

public class CarInfo {

    @SerializedName("car_uuid")
    private String uuid;
    @SerializedName ("name")
    private String car_name;
    @SerializedName ("brand")
    private String car_brand;
    @SerializedName ("platenumber")
    private String car_platenumber;
    @SerializedName ("imagepath")
    private String car_image_path;

    /**
     * Gson builds the object through this constructor and then sets each field found in the JSON,
     * so any absent key leaves its field null.
     */
    public CarInfo() { }

    public CarInfo(String uuid, String car_name, String car_brand, String car_platenumber, String car_image_path) {
        this.uuid = uuid;
        this.car_name = car_name;
        this.car_brand = car_brand;
        this.car_platenumber = car_platenumber;
        this.car_image_path = car_image_path;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_platenumber() {
        return car_platenumber;
    }

    public void setCar_platenumber(String car_platenumber) {
        this.car_platenumber = car_platenumber;
    }

    public String getCar_image_path() {
        return car_image_path;
    }

    public void setCar_image_path(String car_image_path) {
        this.car_image_path = car_image_path;
    }
}
