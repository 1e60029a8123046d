/*
 * Pairs a destination point with member info. The point is fixed when the wrapper is built and has
 * no setter, while the member info is added later by setter and stays null until then.
 */
package mobiledev.g1userapp.domain.models;

import java.io.Serializable;

import mobiledev.g1userapp.domain.models.trip.DestinationPoint;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;

public class DataWrapper implements Serializable{

    private UserMemberInfo userMemberInfo;
    private DestinationPoint destinationPoint;

    public DataWrapper(DestinationPoint destinationPoint) {
        this.destinationPoint = destinationPoint;
    }

    public DestinationPoint getDestinationPoint() {
        return destinationPoint;
    }

    public UserMemberInfo getUserMemberInfo() {
        return userMemberInfo;
    }

    public void setUserMemberInfo(UserMemberInfo userMemberInfo) {
        this.userMemberInfo = userMemberInfo;
    }
}
