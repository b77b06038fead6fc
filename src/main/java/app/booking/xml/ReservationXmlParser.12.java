package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.BaseResponse;
import model.FareEstimate;
import model.MeetPointsResult;
import model.PlacePredictionsResult;
import model.RateQuote;
import model.RideEstimate;
import model.ThresholdMinutes;
import com.tornelix.gw.utils.AppUtils;
import entities.ListEntry;
import java.util.ArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import response.ResponseNode;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {

    public RideEstimate parseRideEstimate(ResponseNode jsonObject) {
        RideEstimate result = new RideEstimate();
        result.setResultCode(Integer.parseInt(jsonObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(jsonObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        try{
            result.setProviderResNo(jsonObject.getProperty("providerResNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setCurrencyCode(jsonObject.getProperty("currencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setEstimatedTotalCharge(Double.parseDouble(jsonObject.getProperty("estimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setEstimatedRatePerHour(Double.parseDouble(jsonObject.getProperty("estimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            int tempInt = Integer.parseInt(jsonObject.getProperty("hourlyRideMinimumMinutes").toString().replace(AppUtils.anyTypeMarker, ""));
            result.setHourlyRideMinimumMinutes(tempInt);
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setRateDisclaimers(jsonObject.getProperty("rateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPickupInstructions(jsonObject.getProperty("pickupInstructions").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setFlatRateCharge(Double.parseDouble(jsonObject.getProperty("charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setParkingCharge(Double.parseDouble(jsonObject.getProperty("charges_Parking").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTollsCharge(Double.parseDouble(jsonObject.getProperty("charges_Tolls").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setAirportFeeCharge(Double.parseDouble(jsonObject.getProperty("charges_AirportFee").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTaxesCharge(Double.parseDouble(jsonObject.getProperty("charges_Taxes").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setGratuityPercent(Double.parseDouble(jsonObject.getProperty("charges_GratuityPercent").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setGratuityCharge(Double.parseDouble(jsonObject.getProperty("charges_Gratuity").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPricingMethod(Integer.parseInt(jsonObject.getProperty("pricingMethod").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setSwitchToLocateMyDriver(Boolean.parseBoolean(jsonObject.getProperty("switchToLocateMyDriver").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setCurrencySymbol(jsonObject.getProperty("currencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setSuggestedPickupDateTime(AppUtils.parseDate(jsonObject.getProperty("suggestedPickupDateTimeLocal").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public FareEstimate parseFareEstimate(ResponseNode jsonObject) {
        FareEstimate result = new FareEstimate();
        result.setResultCode(Integer.parseInt(jsonObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(jsonObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        try{
            result.setCurrencyCode(jsonObject.getProperty("currencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setEstimatedTotalCharge(Double.parseDouble(jsonObject.getProperty("estimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setEstimatedRatePerHour(Double.parseDouble(jsonObject.getProperty("estimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            int tempInt = Integer.parseInt(jsonObject.getProperty("hourlyRideMinimumMinutes").toString().replace(AppUtils.anyTypeMarker, ""));
            result.setHourlyRideMinimumMinutes(tempInt);
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setRateDisclaimers(jsonObject.getProperty("rateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPickupInstructions(jsonObject.getProperty("pickupInstructions").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setFlatRateCharge(Double.parseDouble(jsonObject.getProperty("charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setParkingCharge(Double.parseDouble(jsonObject.getProperty("charges_Parking").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTollsCharge(Double.parseDouble(jsonObject.getProperty("charges_Tolls").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setAirportFeeCharge(Double.parseDouble(jsonObject.getProperty("charges_AirportFee").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTaxesCharge(Double.parseDouble(jsonObject.getProperty("charges_Taxes").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setGratuityPercent(Double.parseDouble(jsonObject.getProperty("charges_GratuityPercent").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setGratuityCharge(Double.parseDouble(jsonObject.getProperty("charges_Gratuity").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPricingMethod(Integer.parseInt(jsonObject.getProperty("pricingMethod").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setCurrencySymbol(jsonObject.getProperty("currencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setSuggestedPickupDateTime(AppUtils.parseDate(jsonObject.getProperty("suggestedPickupDateTimeLocal").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public PlacePredictionsResult parsePlacePredictions(ResponseNode jsonObject){
        PlacePredictionsResult result = new PlacePredictionsResult();
        result.setResultCode(Integer.parseInt(jsonObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(jsonObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        ArrayList<ListEntry> items = new ArrayList<ListEntry>();
        result.predictions = items;
        try{
            result.googleErrorMessage = jsonObject.getProperty("googleErrorMessage").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.googleStatusOk = Boolean.parseBoolean(jsonObject.getProperty("googleStatusOK").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.googleStatusRaw = jsonObject.getProperty("googleStatusRaw").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            ResponseNode jsonItems = (ResponseNode) jsonObject.getProperty("predictions");
            int itemCount = jsonItems.getPropertyCount();
            for(int i = 0; i < itemCount; i++){
                ListEntry item = new ListEntry();
                ResponseNode jsonItem = (ResponseNode) jsonItems.getPropertyAt(i);
                item = parsePlace(jsonItem);
                items.add(item);
            }
            result.predictions = items;
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public MeetPointsResult parseMeetPointsResult(ResponseNode jsonObject){
        MeetPointsResult result = new MeetPointsResult();
        result.setResultCode(Integer.parseInt(jsonObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(jsonObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        result.setMeetPoints(new ArrayList<>());
        ResponseNode jsonMeetPoints = (ResponseNode) jsonObject.getProperty("MeetPointsList");
        try{
            result.setMeetPoints(parseMeetPointsList(jsonMeetPoints));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public void parseRateQuoteXml(Element paramElement, BaseResponse result) {
        RateQuote localRateQuote = (RateQuote) result;
        if (localRateQuote != null) {
            Node localNode1 = paramElement.getElementsByTagName("currencyCode").item(0);
            if (localNode1 != null) {
                try {
                    localNode1 = localNode1.getFirstChild();
                    if (localNode1 != null) {
                        localRateQuote.setCurrencyCode(localNode1.getNodeValue());
                    }
                } catch (Exception localException2) {
                    AppUtils.reportException(localException2);
                }
            }
            Node localNode2 = paramElement.getElementsByTagName("estimatedTotalCharge").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setEstimatedTotalCharge(Double.parseDouble(localNode2.getNodeValue()));
                }
            }
            localNode2 = paramElement.getElementsByTagName("estimatedRatePerHour").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setEstimatedRatePerHour(Double.parseDouble(localNode2.getNodeValue()));
                }
            }
            localNode2 = paramElement.getElementsByTagName("hourlyRideMinimumMinutes").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setHourlyRideMinimumMinutes(Integer.parseInt(localNode2.getNodeValue()));
                }
            }
            localNode2 = paramElement.getElementsByTagName("rateDisclaimers").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setRateDisclaimers(localNode2.getNodeValue());
                }
            }
            localNode2 = paramElement.getElementsByTagName("charges_FlatRate").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setFlatRateCharge(Double.parseDouble(localNode2.getNodeValue()));
                }
            }
            localNode2 = paramElement.getElementsByTagName("disableBooking").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setDisableBooking(Boolean.parseBoolean(localNode2.getNodeValue()));
                }
            }
            localNode2 = paramElement.getElementsByTagName("rateNotAvailableMessage").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setRateNotAvailableMessage(localNode2.getNodeValue());
                }
            }
            localNode2 = paramElement.getElementsByTagName("zeroRateMessage").item(0);
            if (localNode2 != null) {
                localNode2 = localNode2.getFirstChild();
                if (localNode2 != null) {
                    localRateQuote.setZeroRateMessage(localNode2.getNodeValue());
                }
            }
            Element localElement = (Element)paramElement.getElementsByTagName("thresholdMinutes").item(0);
            if (localElement != null) {
                ThresholdMinutes localThresholds = new ThresholdMinutes();
                Node localNode3 = localElement.getElementsByTagName("cancelReservation").item(0);
                if (localNode3 != null) {
                    localNode3 = localNode3.getFirstChild();
                    if (localNode3 != null) {
                        localThresholds.cancelReservationMinutes = Integer.parseInt(localNode3.getNodeValue());
                    }
                }
                localNode3 = localElement.getElementsByTagName("changeReservation").item(0);
                if (localNode3 != null) {
                    localNode3 = localNode3.getFirstChild();
                    if (localNode3 != null) {
                        localThresholds.changeReservationMinutes = Integer.parseInt(localNode3.getNodeValue());
                    }
                }
                localNode3 = localElement.getElementsByTagName("newReservation").item(0);
                if (localNode3 != null) {
                    localNode3 = localNode3.getFirstChild();
                    if (localNode3 != null) {
                        localThresholds.newReservationMinutes = Integer.parseInt(localNode3.getNodeValue());
                    }
                }
            }
        }
    }

}
