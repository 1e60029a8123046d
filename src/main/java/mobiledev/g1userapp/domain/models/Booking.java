/*
 * Holds one booking as Gson reads it from JSON. Each field with @SerializedName is filled from
 * that key, and the rest are filled from a key equal to the field name. It covers the client, the
 * pickup and drop-off locations at several levels (specific spot, location, province,
 * municipality, section), pickup date and time, reservation and billing dates, the assigned car
 * and driver, and several status strings. Two DestinationPoint fields and a lazily created
 * DestinationPoint list hold route points. Beyond plain accessors, only the list getter and
 * toString carry logic.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobiledev.g1userapp.domain.models.trip.DestinationPoint;

/**
 * Unlike Area and CarBrand, this class has no ORMLite annotations, so it is not mapped to a
 * database table.
 */
public class Booking {
    /**
     * The booking's id arrives under the JSON key "uuid", not "booking_uuid", and getBooking_uuid
     * returns it.
     */
    @SerializedName("uuid")
    private String booking_uuid;
    @SerializedName("client_uuid")
    private String client_uuid;
    @SerializedName("client_name")
    private String client_name;
    @SerializedName("account_type")
    private String account_type;
    /**
     * The company name comes from "company", while the company's id is kept apart in company_uuid.
     */
    @SerializedName("company")
    private String company;
    @SerializedName("client_contact_no")
    private String client_contact_no;
    @SerializedName("spec_pick_up_loc")
    private String spec_pick_up_loc;
    @SerializedName("pick_up_loc")
    private String pick_up_loc;
    @SerializedName("pick_up_province")
    private String pick_up_province;
    @SerializedName("pick_up_municipality")
    private String pick_up_municipality;
    @SerializedName("spec_drop_pt_loc")
    private String spec_drop_pt_loc;
    @SerializedName("drop_pt_loc")
    private String drop_pt_loc;
    @SerializedName("drop_pt_province")
    private String drop_pt_province;
    @SerializedName("drop_pt_municipality")
    private String drop_pt_municipality;
    /**
     * Pickup date and time arrive as two separate strings, and nothing here parses or checks them.
     */
    @SerializedName("date_pick_up")
    private String date_pick_up;
    @SerializedName("time_pick_up")
    private String time_pick_up;
    /**
     * The JSON key is "view_status", so getStatus and setStatus work with that value, which is
     * separate from reservation_status and payment_status.
     */
    @SerializedName("view_status")
    private String status;
    @SerializedName("date_reserved")
    private String date_reserved;
    @SerializedName("date_billed")
    private String date_billed;
    @SerializedName("date_paid")
    private String date_paid;
    @SerializedName("vehicle_model")
    private String vehicle_model;
    @SerializedName("car_assigned")
    private String car_assigned;
    /**
     * Filled from the bare JSON key "name". Whatever the payload sends there lands in car_name and
     * is read through getCar_name.
     */
    @SerializedName("name")
    private String car_name;
    @SerializedName("plate_no")
    private String plate_no;
    private String car_type;
    @SerializedName("driver_assigned")
    private String driver_assigned;
    /**
     * The JSON keys use the plural "drivers_" prefix while the fields use "driver_". The
     * annotation value, not the field name, decides the mapping.
     */
    @SerializedName("drivers_firstname")
    private String driver_firstname;
    @SerializedName("drivers_lastname")
    private String driver_lastname;
    /**
     * Reservation and payment status are kept as raw strings, and no values are checked here.
     */
    @SerializedName("reservation_status")
    private String reservation_status;
    @SerializedName("payment_status")
    private String payment_status;
    @SerializedName("booking_type")
    private String bookingType;
    @SerializedName("booking_occupancy")
    private String bookingOccupancy;
    /**
     * Because this is an int, a booking whose JSON lacks "booking_pax" reports 0 passengers rather
     * than null.
     */
    @SerializedName("booking_pax")
    private int bookingPax; // no of pax
    /**
     * Section of the drop-off point. Its pickup counterpart, section_pick_up, is declared further
     * down next to its accessors.
     */
    @SerializedName("section_drop_pt")
    private String section_drop_pt;

    /**
     * Read from the JSON key "booking_remarks"; its accessors sit at the end of the class.
     */
    @SerializedName("booking_remarks")
    private String remarks;

    @SerializedName("company_uuid")
    private String company_uuid;

    /**
     * These two points carry no annotation, so Gson fills them only from keys named "pickUpPoint"
     * and "dropPoint". The setters store the given object itself, so later changes to that object
     * show through the booking.
     */
    private DestinationPoint pickUpPoint;
    private DestinationPoint dropPoint;

    public DestinationPoint getPickUpPoint() {
        return pickUpPoint;
    }

    public void setPickUpPoint(DestinationPoint pickUpPoint) {
        this.pickUpPoint = pickUpPoint;
    }

    public DestinationPoint getDropPoint() {
        return dropPoint;
    }

    public void setDropPoint(DestinationPoint dropPoint) {
        this.dropPoint = dropPoint;
    }

    /**
     * Created on first read by getDestinationPointArrayList. Until then it stays null, and
     * toString prints it as null.
     */
    private ArrayList<DestinationPoint> destinationPointArrayList;

    /**
     * Gson uses this constructor when it builds a Booking. Fields missing from the JSON therefore
     * keep Java defaults: null for strings and references, and 0 for bookingPax.
     */
    public Booking() {

    }

    /**
     * Sets 32 string fields by position, with driver_number last after bookingType, even though
     * its field is declared near the end of the class. bookingOccupancy, bookingPax,
     * section_drop_pt, section_pick_up, remarks, company_uuid, the two points and the list keep
     * their defaults. Every parameter is a String, so swapping two arguments still compiles and
     * stores the values in the wrong fields.
     */
    public Booking(String booking_uuid, String client_uuid, String client_name, String account_type, String company, String client_contact_no, String spec_pick_up_loc, String pick_up_loc, String pick_up_province, String pick_up_municipality, String spec_drop_pt_loc, String drop_pt_loc, String drop_pt_province, String drop_pt_municipality, String date_pick_up, String time_pick_up, String status, String date_reserved, String date_billed, String date_paid, String vehicle_model, String car_assigned, String car_name, String plate_no, String car_type, String driver_assigned, String driver_firstname, String driver_lastname, String reservation_status, String payment_status, String bookingType, String driver_number) {
        this.booking_uuid = booking_uuid;
        this.client_uuid = client_uuid;
        this.client_name = client_name;
        this.account_type = account_type;
        this.company = company;
        this.client_contact_no = client_contact_no;
        this.spec_pick_up_loc = spec_pick_up_loc;
        this.pick_up_loc = pick_up_loc;
        this.pick_up_province = pick_up_province;
        this.pick_up_municipality = pick_up_municipality;
        this.spec_drop_pt_loc = spec_drop_pt_loc;
        this.drop_pt_loc = drop_pt_loc;
        this.drop_pt_province = drop_pt_province;
        this.drop_pt_municipality = drop_pt_municipality;
        this.date_pick_up = date_pick_up;
        this.time_pick_up = time_pick_up;
        this.status = status;
        this.date_reserved = date_reserved;
        this.date_billed = date_billed;
        this.date_paid = date_paid;
        this.vehicle_model = vehicle_model;
        this.car_assigned = car_assigned;
        this.car_name = car_name;
        this.plate_no = plate_no;
        this.car_type = car_type;
        this.driver_assigned = driver_assigned;
        this.driver_firstname = driver_firstname;
        this.driver_lastname = driver_lastname;
        this.reservation_status = reservation_status;
        this.payment_status = payment_status;
        this.bookingType = bookingType;
        this.driver_number = driver_number;
    }

    public String getBookingOccupancy() {
        return bookingOccupancy;
    }

    public void setBookingOccupancy(String bookingOccupancy) {
        this.bookingOccupancy = bookingOccupancy;
    }

    /**
     * Declared here between accessors. Field position has no effect on the Gson mapping, which
     * uses the "section_pick_up" key.
     */
    @SerializedName("section_pick_up")
    private String section_pick_up;

    public String getSection_pick_up() {
        return section_pick_up;
    }

    public void setSection_pick_up(String section_pick_up) {
        this.section_pick_up = section_pick_up;
    }

    public int getBookingPax() {
        return bookingPax;
    }

    public void setBookingPax(int bookingPax) {
        this.bookingPax = bookingPax;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getClient_uuid() {
        return client_uuid;
    }

    public void setClient_uuid(String client_uuid) {
        this.client_uuid = client_uuid;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getClient_contact_no() {
        return client_contact_no;
    }

    public void setClient_contact_no(String client_contact_no) {
        this.client_contact_no = client_contact_no;
    }

    public String getSpec_pick_up_loc() {
        return spec_pick_up_loc;
    }

    public void setSpec_pick_up_loc(String spec_pick_up_loc) {
        this.spec_pick_up_loc = spec_pick_up_loc;
    }

    public String getPick_up_loc() {
        return pick_up_loc;
    }

    public void setPick_up_loc(String pick_up_loc) {
        this.pick_up_loc = pick_up_loc;
    }

    public String getPick_up_province() {
        return pick_up_province;
    }

    public void setPick_up_province(String pick_up_province) {
        this.pick_up_province = pick_up_province;
    }

    public String getPick_up_municipality() {
        return pick_up_municipality;
    }

    public void setPick_up_municipality(String pick_up_municipality) {
        this.pick_up_municipality = pick_up_municipality;
    }

    public String getSpec_drop_pt_loc() {
        return spec_drop_pt_loc;
    }

    public void setSpec_drop_pt_loc(String spec_drop_pt_loc) {
        this.spec_drop_pt_loc = spec_drop_pt_loc;
    }

    public String getDrop_pt_loc() {
        return drop_pt_loc;
    }

    public void setDrop_pt_loc(String drop_pt_loc) {
        this.drop_pt_loc = drop_pt_loc;
    }

    public String getDrop_pt_province() {
        return drop_pt_province;
    }

    public void setDrop_pt_province(String drop_pt_province) {
        this.drop_pt_province = drop_pt_province;
    }

    public String getDrop_pt_municipality() {
        return drop_pt_municipality;
    }

    public void setDrop_pt_municipality(String drop_pt_municipality) {
        this.drop_pt_municipality = drop_pt_municipality;
    }

    public String getDate_pick_up() {
        return date_pick_up;
    }

    public void setDate_pick_up(String date_pick_up) {
        this.date_pick_up = date_pick_up;
    }

    public String getTime_pick_up() {
        return time_pick_up;
    }

    public void setTime_pick_up(String time_pick_up) {
        this.time_pick_up = time_pick_up;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public String getDate_reserved() {
        return date_reserved;
    }

    public void setDate_reserved(String date_reserved) {
        this.date_reserved = date_reserved;
    }

    public String getDate_billed() {
        return date_billed;
    }

    public void setDate_billed(String date_billed) {
        this.date_billed = date_billed;
    }

    public String getDate_paid() {
        return date_paid;
    }

    public void setDate_paid(String date_paid) {
        this.date_paid = date_paid;
    }

    public String getCar_assigned() {
        return car_assigned;
    }

    public void setCar_assigned(String car_assigned) {
        this.car_assigned = car_assigned;
    }

    public String getDriver_assigned() {
        return driver_assigned;
    }

    public void setDriver_assigned(String driver_assigned) {
        this.driver_assigned = driver_assigned;
    }

    public String getReservation_status() {
        return reservation_status;
    }

    public void setReservation_status(String reservation_status) {
        this.reservation_status = reservation_status;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getBooking_uuid() {
        return booking_uuid;
    }

    public void setBooking_uuid(String booking_uuid) {
        this.booking_uuid = booking_uuid;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getPlate_no() {
        return plate_no;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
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

    public String getDriver_number() {
        return driver_number;
    }

    public void setDriver_number(String driver_number) {
        this.driver_number = driver_number;
    }

    /**
     * This field is declared here but is assigned by the long constructor and read by
     * getDriver_number above. Java allows methods to refer to fields declared later in the class.
     */
    @SerializedName("drivers_number")
    private String driver_number;

    /**
     * Never returns null. If the field is null it is first replaced by a new empty list, and every
     * later call returns that same list, so items the caller adds stay in the booking. Example: a
     * Booking parsed from JSON without the list returns [] here, and toString then shows [] where
     * it showed null before.
     */
    public ArrayList<DestinationPoint> getDestinationPointArrayList() {
        if (destinationPointArrayList == null) {
            this.destinationPointArrayList = new ArrayList<>();
        }
        return destinationPointArrayList;
    }

    /**
     * Stores the caller's list itself. Passing null is allowed, and the next get call replaces it
     * with a new empty list.
     */
    public void setDestinationPointArrayList(ArrayList<DestinationPoint> destinationPointArrayList) {
        this.destinationPointArrayList = destinationPointArrayList;
    }

    public void setSection_drop_pt(String section_drop_pt) {
        this.section_drop_pt = section_drop_pt;
    }

    public String getSection_drop_pt() {
        return section_drop_pt;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    /**
     * Prints most fields and reads destinationPointArrayList directly, not through its getter.
     * remarks, company_uuid, section_pick_up, section_drop_pt, driver_number, pickUpPoint and
     * dropPoint are left out of the text.
     */
    @Override
    public String
    toString() {
        return "Booking{" +
                "booking_uuid='" + booking_uuid + '\'' +
                ", client_uuid='" + client_uuid + '\'' +
                ", client_name='" + client_name + '\'' +
                ", account_type='" + account_type + '\'' +
                ", company='" + company + '\'' +
                ", client_contact_no='" + client_contact_no + '\'' +
                ", spec_pick_up_loc='" + spec_pick_up_loc + '\'' +
                ", pick_up_loc='" + pick_up_loc + '\'' +
                ", pick_up_province='" + pick_up_province + '\'' +
                ", pick_up_municipality='" + pick_up_municipality + '\'' +
                ", spec_drop_pt_loc='" + spec_drop_pt_loc + '\'' +
                ", drop_pt_loc='" + drop_pt_loc + '\'' +
                ", drop_pt_province='" + drop_pt_province + '\'' +
                ", drop_pt_municipality='" + drop_pt_municipality + '\'' +
                ", date_pick_up='" + date_pick_up + '\'' +
                ", time_pick_up='" + time_pick_up + '\'' +
                ", status='" + status + '\'' +
                ", date_reserved='" + date_reserved + '\'' +
                ", date_billed='" + date_billed + '\'' +
                ", date_paid='" + date_paid + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", car_assigned='" + car_assigned + '\'' +
                ", car_name='" + car_name + '\'' +
                ", plate_no='" + plate_no + '\'' +
                ", car_type='" + car_type + '\'' +
                ", driver_assigned='" + driver_assigned + '\'' +
                ", driver_firstname='" + driver_firstname + '\'' +
                ", driver_lastname='" + driver_lastname + '\'' +
                ", reservation_status='" + reservation_status + '\'' +
                ", payment_status='" + payment_status + '\'' +
                ", bookingType='" + bookingType + '\'' +
                ", bookingOccupancy='" + bookingOccupancy + '\'' +
                ", bookingPax=" + bookingPax +
                ", destinationPointArrayList=" + destinationPointArrayList +
                '}';
    }

    /**
     * Returns the text read from "booking_remarks", or null when the JSON had none.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
