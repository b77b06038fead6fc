/*
 * A trip with its active flag and status text, in public fields.
 */
package app.model;

public class TripEnvelope {
    public boolean active;
    public String status;
    public Trip trip;
}
