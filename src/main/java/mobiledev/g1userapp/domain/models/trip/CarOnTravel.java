/*
 * Extends the driver record with an address and a coordinate pair. The constructor forwards the
 * six driver values to DriverInfo and keeps the other three itself.
 */
package mobiledev.g1userapp.domain.models.trip;

public class CarOnTravel extends DriverInfo {

    private String address;
    private double nlatitude;
    private double nlongitude;

    public CarOnTravel (String driver_uuid, String driver_firstname, String driver_lastname,
                        CarInfo carInfo, String gcm_uuid, String email, String address,
                        double nlatitude, double nlongitude){
        // The inherited CarInfo fields stay null, since DriverInfo's constructor does not set
        // them.
        super(driver_uuid, driver_firstname, driver_lastname, carInfo, gcm_uuid, email);

        this.address = address;
        this.nlatitude = nlatitude;
        this.nlongitude = nlongitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getNlatitude() {
        return nlatitude;
    }

    public void setNlatitude(double nlatitude) {
        this.nlatitude = nlatitude;
    }

    public double getNlongitude() {
        return nlongitude;
    }

    public void setNlongitude(double nlongitude) {
        this.nlongitude = nlongitude;
    }
}
