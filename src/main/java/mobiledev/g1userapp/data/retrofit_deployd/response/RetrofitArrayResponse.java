/*
 * Holds a parsed server reply whose "carlist" array becomes a list of CarInfo, exposed through a
 * plain getter and setter.
 */
package mobiledev.g1userapp.data.retrofit_deployd.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobiledev.g1userapp.domain.models.trip.CarInfo;

public class RetrofitArrayResponse {
    /**
     * Gson fills this from the JSON key "carlist"; if the key is absent it stays null.
     */
    @SerializedName("carlist")
    private ArrayList<CarInfo> carInfoArrayList;


    ////GETTERS and SETTERS
    public ArrayList<CarInfo> getCarInfoArrayList() {
        return carInfoArrayList;
    }

    public void setCarInfoArrayList(ArrayList<CarInfo> carInfoArrayList) {
        this.carInfoArrayList = carInfoArrayList;
    }
}
