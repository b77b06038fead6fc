package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.FieldEntry;
import app.model.FlightInfo;
import app.model.KeyValuePair;
import app.model.PaymentMethod;
import app.model.TravelLocation;
import cards.CreditCardTypes;
import com.tornelix.gw.utils.AppUtils;
import java.util.ArrayList;

import node.JsonNode;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {

    private static ReservationXmlParser instance = new ReservationXmlParser();

    private ReservationXmlParser(){}

    private ArrayList<KeyValuePair> parseCodeDescriptions(JsonNode root) {
        ArrayList<KeyValuePair> pairs=new ArrayList<  >();
        int size=root.size();

        for(int i=0;i<size;i++){
            KeyValuePair pair = new KeyValuePair();
            JsonNode child=(JsonNode)root.getItem(i);
            try {pair.setKey(child.getField("Code").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setValue(child.getField("Description").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            pairs.add(pair);
        }

        return pairs;
    }

    private ArrayList<FieldEntry> parseRideFields(JsonNode root) {
        ArrayList<FieldEntry> pairs=new ArrayList<  >();
        int size=root.size();

        for(int i=0;i<size;i++){
            FieldEntry pair = new FieldEntry();
            JsonNode child=(JsonNode)root.getItem(i);
            try {pair.setTagName(child.getField("TagName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {}
            try {pair.setFieldKey(child.getField("FieldKey").toString().replace(AppUtils.anyTypeMarker, ""));}  catch (Exception ex) {}
            try {pair.setFieldValue(child.getField("FieldValue").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {}
            pairs.add(pair);
        }

        return pairs;
    }

    private ArrayList<PaymentMethod> parsePaymentMethods(JsonNode root) {
        ArrayList<PaymentMethod> payments=new ArrayList<  >();
        int size=root.size();

        for(int i=0;i<size;i++){
            PaymentMethod pair = new PaymentMethod();
            JsonNode child=(JsonNode)root.getItem(i);
            try {pair.setPaymentMethodId(Integer.parseInt(child.getField("PaymentMethodId").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setDefault(Boolean.parseBoolean(child.getField("IsDefault").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setPaymentMethodType(Integer.parseInt(child.getField("PaymentMethodType").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCreditCardNumber(child.getField("CreditCardNumber").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCreditCardHolderName(child.getField("CreditCardHolderName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCreditCardExpMonth(Integer.parseInt(child.getField("CreditCardExpMonth").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCreditCardExpYear(Integer.parseInt(child.getField("CreditCardExpYear").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCreditCardType(child.getField("CreditCardType").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCreditCardPostalCode(child.getField("CreditCardPostalCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            payments.add(pair);
        }

        return payments;
    }

    private FlightInfo parseRide(JsonNode root) {
        FlightInfo ride = new FlightInfo();
        try {
            try {ride.setDate(AppUtils.parseDate(root.getField("PickupDateTimeLocal").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDescription(root.getField("VehicleTypeRequested").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setOrigin(readLocation((JsonNode)(root.getField("Pickup"))));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDestination(readLocation((JsonNode)(root.getField("Dropoff"))));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setOffset(Integer.parseInt(root.getField("MeetGreetRequested").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAdultCount(Integer.parseInt(root.getField("HourlyRideMinutesRequested").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setInfantCount(Integer.parseInt(root.getField("NumberOfPassengers").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setChildCount(Integer.parseInt(root.getField("PaymentMethod").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setFlightCode(root.getField("AccountNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAirlineName(root.getField("DeptNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setFlightNumber(root.getField("PassengerFirstName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAirlineCode(root.getField("PassengerLastName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAircraftType(root.getField("PassengerPhoneNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setLabel(root.getField("PassengerEmailAddress").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDepartureTime(root.getField("CreditCardNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setArrivalTime(root.getField("CreditCardHolderName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPassengerCount(Integer.parseInt(root.getField("CreditCardExpMonth").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setSeatCount(Integer.parseInt(root.getField("CreditCardExpYear").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setGate(root.getField("CreditCardSecurityCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            // a zero card type code falls back to looking the type up by its name
            try {ride.setBookedCount(Integer.parseInt(root.getField("CreditCardType").toString().replace(AppUtils.anyTypeMarker, "")));if(ride.getBookedCount()==0){ride.setBookedCount(CreditCardTypes.toCode(root.getField("CreditCardType").toString().replace(AppUtils.anyTypeMarker, "")));}} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setStatusText(root.getField("UserComments").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setBaggage(root.getField("CurrencyCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setBasePrice(Double.parseDouble(root.getField("EstimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setTaxAmount(Double.parseDouble(root.getField("EstimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setTotalPrice(Double.parseDouble(root.getField("Charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDiscount(Double.parseDouble(root.getField("Charges_Parking").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setServiceFee(Double.parseDouble(root.getField("Charges_Tolls").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setInsuranceFee(Double.parseDouble(root.getField("Charges_AirportFee").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setFuelSurcharge(Double.parseDouble(root.getField("Charges_Taxes").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAirportTax(Double.parseDouble(root.getField("Charges_GratuityPercent").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setOtherCharges(Double.parseDouble(root.getField("Charges_Gratuity").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPriority(Integer.parseInt(root.getField("PricingMethod").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setBoardingTime(root.getField("ResStatus").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setActive(Boolean.parseBoolean(root.getField("CanEditRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDelayed(Boolean.parseBoolean(root.getField("CanCancelRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDiverted(Boolean.parseBoolean(root.getField("CanRequestReceipt").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setTerminalText(root.getField("VehicleNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setGateSource(root.getField("EtaToPickup").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCharter(Boolean.parseBoolean(root.getField("RateAvailable").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setRescheduled(Boolean.parseBoolean(root.getField("IsBilled").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setRemarks(root.getField("RateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            
            try {
                JsonNode stops = (JsonNode) root.getField("Stops");

                int length = stops.size();
                ArrayList<TravelLocation> travelSegments = new ArrayList<TravelLocation>();
                ride.setSegments(travelSegments);
                for (int i = 0; i < length; i++) {
                    AppUtils.createEmptyBooking();
                    travelSegments.add(readLocation((JsonNode) stops.getItem(i)));
                }
            } catch (Exception ex) {AppUtils.logException(ex);}

            try {ride.setCancelled(Boolean.parseBoolean(root.getField("CanLocateMyDriver").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDelayMinutes(Integer.parseInt(root.getField("ResStatusInt").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setStops(parseRideFields((JsonNode) root.getField("ProviderRideFields")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAuthorizedWait(Boolean.parseBoolean(root.getField("AuthorizedWait").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setChangeCount(Integer.parseInt(root.getField("AuthorizedWaitMinutes").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setLegIndex(Integer.parseInt(root.getField("SelectedPassengerMode").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDepartureName(root.getField("SelectedPassengerProfileId").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {}
            try {ride.setArrivalName(root.getField("CreditCardPostalCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setHidden(Boolean.parseBoolean(root.getField("CanReviewRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setSelected(Boolean.parseBoolean(root.getField("IsShuttleShareRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {}
            try {ride.setNumberOfAdults(Integer.parseInt(root.getField("NumberOfAdults").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setRetryCount(Integer.parseInt(root.getField("NumberOfChildren").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPendingCount(Integer.parseInt(root.getField("NumberOfBags").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCurrencySymbol(root.getField("CurrencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setEnabled(Boolean.parseBoolean(root.getField("CanGetRideFinalActions").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setStatusCode(root.getField("ResType").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }

        return ride;
    }

    }
