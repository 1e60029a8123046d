/*
 * Declares an empty type with no fields or methods of its own.
 */
package mobiledev.g1userapp.domain.models;

public class CurrentTrip {
}
