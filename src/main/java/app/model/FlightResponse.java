package app.model;

import java.io.Serializable;
import java.util.List;

import entities.Airport;

public class FlightResponse implements Serializable {
    private String resultCode;
    private String resultMessage;
    private String statusMessage;
    public List<ProviderInfo2> flights;
    private String statusCode;
    private String lastUpdated;
    private String serverTime;
    public List<Airport> alerts;
    private boolean success,complete;


    public FlightResponse() {
        resultCode = "";
        resultMessage = "";
        statusMessage = "";
        statusCode = "";
        lastUpdated = "";
        serverTime = "";
        success = false;
        complete = false;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getEmail() {
        return resultCode;
    }

    public String getFirstName() {
        return resultMessage;
    }

    public String getLastName() {
        return statusMessage;
    }

    public List<ProviderInfo2> getFlights() {
        return flights;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean canLoginWithoutPin() {
        return success;
    }

    public boolean showRecentLocations() {
        return complete;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage.trim();
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setFlights(List<ProviderInfo2> flights) {
        this.flights = flights;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
