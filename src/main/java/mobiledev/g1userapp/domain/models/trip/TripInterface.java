/*
 * Groups string constants for the two point kinds and six status labels, which implementing
 * classes can use unqualified.
 */
package mobiledev.g1userapp.domain.models.trip;

public interface TripInterface {
    String PICKUP_POINT = "Pick-up Point";
    String DROP_POINT = "Drop Point";
    String PENDING = "Pending";
    String APPROVED = "Approved";
    String CANCELLED = "Cancelled";
    String WAITING_FOR_APPROVAL = "Waiting for Approval";
    String ACKNOWLEDGE = "Acknowledged";
    String DONE = "Done";
}
