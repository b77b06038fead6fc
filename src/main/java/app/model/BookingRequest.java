/*
 * Bundles a provider, a list of stops, vehicle options, payment methods and ProviderInfo2 fares on
 * a BaseResponse subtype. Each list is set and read as a whole, and is stored and returned by
 * reference rather than copied.
 */
package app.model;

import java.util.ArrayList;

public class BookingRequest extends BaseResponse {

    public ProviderInfo getProvider() {
        return provider;
    }

    
    /**
     * Returns the stored list itself, so a caller that adds to it changes this request; null until
     * setVehicles runs.
     */
    public ArrayList<VehicleOption> getVehicles() {
        return vehicles;
    }

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public ArrayList<ProviderInfo2> getFares() {
        return fares;
    }

    public void setProvider(ProviderInfo provider) {
        this.provider = provider;
    }

    public void setStops(ArrayList<TravelLocation> stops) {
        this.stops = stops;
    }

    public void setVehicles(ArrayList<VehicleOption> vehicles) {
        this.vehicles = vehicles;
    }

    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setFares(ArrayList<ProviderInfo2> fares) {
        this.fares = fares;
    }

    /**
     * All five fields start null, because nothing here creates empty lists.
     */
    private ArrayList<TravelLocation> stops;
    private ProviderInfo provider;
    private ArrayList<VehicleOption> vehicles;
    private ArrayList<PaymentMethod> paymentMethods;
    private ArrayList<ProviderInfo2> fares;
    
}
