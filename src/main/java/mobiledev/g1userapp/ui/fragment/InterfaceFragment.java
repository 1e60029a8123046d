package mobiledev.g1userapp.ui.fragment;

/**
 * Shared constants: display labels for the occupancy and destination choices, intent keys for
 * passing destination mode, result, pickup, drop, date and time between screens, and section
 * numbers named for the book-a-car and my-booking child screens.
 */
public interface InterfaceFragment {
    //Options for ride occupancy
    String SINGLE_OCCUPANCY = "Single Occupancy";
    String CARPOOL = "Carpool";

    //Options for destination
    String SINGLE_DESTINATION = "Single Destination";
    String MULTIPLE_DESTINATION = "Multiple Destination";

    //Intent arguments
    String ARGS_DESTINATION_MODE = "mode";
    String ARGS_DESTINATION_RESULT = "result";
    String ARGS_DESTINATION_PICKUP = "pickup";
    String ARGS_DESTINATION_DROP = "dropoff";
    String ARGS_DATE = "date";
    String ARGS_TIME = "time";

    //Fragment section numbers
    int ARGS_SECTION_NUMBER_CHILD_BOOK_A_CAR = 1001;
    int ARGS_SECTION_NUMBER_CHILD_MY_BOOKING = 1002;
}
