/*
 * Models a driver as Gson reads it: a uuid, a first and last name, a nested car object under the
 * key carinfo, a gcm_uuid and an email. Because it extends CarInfo, a flat JSON object can also
 * fill the inherited car_uuid, name, brand, platenumber and imagepath fields alongside the nested
 * carinfo object. CarOnTravel and Trip both extend it to add location or trip details.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

public class DriverInfo extends CarInfo {

    @SerializedName("driver_uuid")
    private String driver_uuid;
    @SerializedName ("firstname")
    private String driver_firstname;
    @SerializedName ("lastname")
    private String driver_lastname;
    @SerializedName ("carinfo")
    private CarInfo carInfo;
    @SerializedName ("gcm_uuid")
    private String gcm_uuid;
    @SerializedName ("email")
    private String email;

    /**
     * Gson uses this constructor, so every field starts null.
     */
    public DriverInfo () { }

    /**
     * Sets only DriverInfo's own fields. The implicit super() call leaves every inherited CarInfo
     * field null.
     */
    public DriverInfo (String driver_uuid, String driver_firstname, String driver_lastname,
                        CarInfo carInfo, String gcm_uuid, String email) {
        this.driver_uuid = driver_uuid;
        this.driver_firstname = driver_firstname;
        this.driver_lastname = driver_lastname;
        this.carInfo = carInfo;
        this.gcm_uuid = gcm_uuid;
        this.email = email;
    }

    public String getDriver_uuid() {
        return driver_uuid;
    }

    public void setDriver_uuid(String driver_uuid) {
        this.driver_uuid = driver_uuid;
    }

    public String getDriver_firstname() {
        return driver_firstname;
    }

    public void setDriver_firstname(String driver_firstname) {
        this.driver_firstname = driver_firstname;
    }

    public String getDriver_lastname() {
        return driver_lastname;
    }

    public void setDriver_lastname(String driver_lastname) {
        this.driver_lastname = driver_lastname;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public String getGcm_uuid() {
        return gcm_uuid;
    }

    public void setGcm_uuid(String gcm_uuid) {
        this.gcm_uuid = gcm_uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Prints only DriverInfo's own fields and leaves out the inherited car fields. carInfo is
        // printed through its own toString.
        return "DriverInfo{" +
                "driver_uuid='" + driver_uuid + '\'' +
                ", driver_firstname='" + driver_firstname + '\'' +
                ", driver_lastname='" + driver_lastname + '\'' +
                ", carInfo=" + carInfo +
                ", gcm_uuid='" + gcm_uuid + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
