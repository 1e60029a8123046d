package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

/**
 * A Trip with the member's instruction for the driver.
 */
public class TodaysTrip extends Trip {

    @SerializedName("instruction")
    private String instruction;

    public TodaysTrip() { }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
