/*
 * Gson fills uuid from the key id and destination_name from the key destination.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

public class Destination {

    @SerializedName("id")
    private String uuid;
    @SerializedName("destination")
    private String destination_name;
}
