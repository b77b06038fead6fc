package app.booking.xml;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.model.BookingDetails;
import app.model.ProfileSection;
import app.model.ProviderInfo2;
import app.model.ReviewSummary;
import app.model.RideReviewRow;
import app.model.SessionData;
import app.model.ShuttleOffer;
import app.model.ContactCard;
import app.model.GeoPoint;
import app.model.VehicleOption;

import com.tornelix.gw.utils.AppUtils;

import config.ApiKeys;

import java.util.ArrayList;

import node.JsonNode;

import settings.Airport;
import settings.AutoLogoutSettings;
import settings.HealthSurveySettings;
import settings.SurveyQuestion;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {

    public ProfileSection parseProviderResult(JsonNode item) {

        ProfileSection profileSection = new ProfileSection();

        profileSection.setResultCode(Integer.parseInt(item.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        profileSection.setResultDescription(item.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));

        BookingDetails bookingDetails = new BookingDetails();
        profileSection.setProviderDetail(bookingDetails);

        try {
            JsonNode subNode = (JsonNode) item.getProperty("ProviderDetail");
            try {
                bookingDetails.setProviderId(subNode.getProperty("ProviderId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setProviderName(subNode.getProperty("ProviderName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setDefaultVehicleTypeId(subNode.getProperty("DefaultVehicleTypeId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setMinimumMinutesAheadToBookRide(Integer.parseInt(subNode.getProperty("MinimumMinutesAheadToBookRide").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setMinimumMinutesAheadToChangeRide(Integer.parseInt(subNode.getProperty("MinimumMinutesAheadToChangeRide").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setWebsiteAddress(subNode.getProperty("WebsiteAddress").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setUserProfileIntegrationMethod(subNode.getProperty("UserProfileIntegrationMethod").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setPhoneNumberReservations(subNode.getProperty("PhoneNumberReservations").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setContactUsOption(Integer.parseInt(subNode.getProperty("ContactUsOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setMaximumLocationsAllowedPerUser(Integer.parseInt(subNode.getProperty("MaximumLocationsAllowedPerUser").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setMaximumPaymentMethodsAllowedPerUser(Integer.parseInt(subNode.getProperty("MaximumPaymentMethodsAllowedPerUser").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setLocateMyDriverOption(Integer.parseInt(subNode.getProperty("LocateMyDriverOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setAddressGeocodeOption(Integer.parseInt(subNode.getProperty("AddressGeocodeOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setFindACarOption(Integer.parseInt(subNode.getProperty("FindACarOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setRateDisplayOption(Integer.parseInt(subNode.getProperty("RateDisplayOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setFlightInfoInputOption(Integer.parseInt(subNode.getProperty("FlightInfoInputOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setFlightInfoInputOption(Integer.parseInt(subNode.getProperty("FlightInfoInputOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setBookingPickupTimeUnderThresholdMessage(subNode.getProperty("BookingPickupTimeUnderThresholdMessage").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }

            // Driver Field Name
            try {
                bookingDetails.setDriverFieldName(subNode.getProperty("DriverFieldName").toString().replace(AppUtils.anyTypeMarker, ""));
                AppUtils.locateMyDriverTitle = "Locate My " + bookingDetails.getDriverFieldName();
            } catch (Exception e) {
            }
            // Find A Car Vehicle Display Method
            try {
                bookingDetails.setFindACarVehicleDisplayMethod(Integer.parseInt(subNode.getProperty("FindACarVehicleDisplayMethod").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Find A Car Set Preferred Vehicle
            try {
                bookingDetails.setFindACarSetPreferredVehicle(Boolean.parseBoolean(subNode.getProperty("FindACarSetPreferredVehicle").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Provider Ride Fields Name
            try {
                bookingDetails.setProviderRideFieldsName(subNode.getProperty("ProviderRideFieldsName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Authorized Wait Field Active Option
            try {
                bookingDetails.setAuthorizedWaitFieldActiveOption(Integer.parseInt(subNode.getProperty("AuthorizedWaitFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Authorized Wait Field Name
            try {
                bookingDetails.setAuthorizedWaitFieldName(subNode.getProperty("AuthorizedWaitFieldName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Authorized Wait Field Help Text
            try {
                bookingDetails.setAuthorizedWaitFieldHelpText(subNode.getProperty("AuthorizedWaitFieldHelpText").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Authorized Wait Field Type
            try {
                bookingDetails.setAuthorizedWaitFieldType(Integer.parseInt(subNode.getProperty("AuthorizedWaitFieldType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Can Edit PRF Values Option
            try {
                bookingDetails.setCanEditPrfValuesOption(Integer.parseInt(subNode.getProperty("CanEditPRFValuesOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Location Geo Type As Directed Enabled
            try {
                bookingDetails.setLocationGeoTypeAsDirectedEnabled(Boolean.parseBoolean(subNode.getProperty("LocationGeoTypeAsDirectedEnabled").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Location Geo Type As Directed Text
            try {
                bookingDetails.setLocationGeoTypeAsDirectedText(subNode.getProperty("LocationGeoTypeAsDirectedText").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Provider Specified Airports
            try
            {
                bookingDetails.setProviderSpecifiedAirports(Boolean.parseBoolean(subNode.getProperty("ProviderSpecifiedAirports").toString().replace(AppUtils.anyTypeMarker, "")));
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            // Provider Specified Airlines
            try
            {
                bookingDetails.setProviderSpecifiedAirlines(Boolean.parseBoolean(subNode.getProperty("ProviderSpecifiedAirlines").toString().replace(AppUtils.anyTypeMarker, "")));
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            // Google Places API Key
            try
            {
                bookingDetails.setGooglePlacesApiKey(subNode.getProperty("GooglePlacesApiKey").toString().replace(AppUtils.anyTypeMarker, ""));
                ApiKeys.googlePlacesApiKey = bookingDetails.getGooglePlacesApiKey();
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            // Meet Point Field Active Option
            try{bookingDetails.setMeetPointFieldActiveOption(Integer.parseInt(subNode.getProperty("MeetPointFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Pickup DateTime Input Option
            try{bookingDetails.setPickupDateTimeInputOption(Integer.parseInt(subNode.getProperty("PickupDateTimeInputOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Vehicle Type Input Option
            try{bookingDetails.setVehicleTypeInputOption(Integer.parseInt(subNode.getProperty("VehicleTypeInputOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Number Of Passengers Field Active Option
            try{bookingDetails.setNumberOfPassengersFieldActiveOption(Integer.parseInt(subNode.getProperty("NumberOfPassengersFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Number Of Passengers Field Name
            try{bookingDetails.setNumberOfPassengersFieldName(subNode.getProperty("NumberOfPassengersFieldName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Number Of Passengers Field Help Text
            try{bookingDetails.setNumberOfPassengersFieldHelpText(subNode.getProperty("NumberOfPassengersFieldHelpText").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Number Of Passengers Field Type
            try{bookingDetails.setNumberOfPassengersFieldType(Integer.parseInt(subNode.getProperty("NumberOfPassengersFieldType").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // General Notes Field Active Option
            try{bookingDetails.setGeneralNotesFieldActiveOption(Integer.parseInt(subNode.getProperty("GeneralNotesFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Google Distance Matrix API Key
            try
            {
                bookingDetails.setGoogleDistanceMatrixApiKey(subNode.getProperty("GoogleDistanceMatrixApiKey").toString().replace(AppUtils.anyTypeMarker, ""));
                ApiKeys.googleDistanceMatrixApiKey = bookingDetails.getGoogleDistanceMatrixApiKey();
            }
            catch (Exception err) {}
            // Google Geocoding API Key
            try
            {
                bookingDetails.setGoogleGeocodingApiKey(subNode.getProperty("GoogleGeocodingApiKey").toString().replace(AppUtils.anyTypeMarker, ""));
                ApiKeys.googleGeocodingApiKey = bookingDetails.getGoogleGeocodingApiKey();
            }
            catch (Exception err) {}

            // Recent Locations Option
            try{bookingDetails.setRecentLocationsOption(Integer.parseInt(subNode.getProperty("RecentLocationsOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Get Rate Multiple Vehicle Types Option
            try{bookingDetails.setGetRateMultipleVehicleTypesOption(Integer.parseInt(subNode.getProperty("GetRateMultipleVehicleTypesOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

            // Flight Info WebService URL
            try{bookingDetails.setFlightInfoWebServiceUrl(subNode.getProperty("FlightInfoWebServiceUrl").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Flight Info WebService Username
            try{bookingDetails.setFlightInfoWebServiceUsername(subNode.getProperty("FlightInfoWebServiceUsername").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Flight Info WebService Password
            try{bookingDetails.setFlightInfoWebServicePassword(subNode.getProperty("FlightInfoWebServicePassword").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

            // Distance Display Unit Option
            try{bookingDetails.setDistanceDisplayUnitOption(Integer.parseInt(subNode.getProperty("DistanceDisplayUnitOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

            // Pricing Method Flat Text Long
            try{bookingDetails.pricingMethodFlatTextLong = subNode.getProperty("PricingMethodFlatTextLong").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

            // Pricing Method Flat Text Short
            try{bookingDetails.pricingMethodFlatTextShort = subNode.getProperty("PricingMethodFlatTextShort").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}
            // Vehicle Type By Service Area Option
            try{bookingDetails.vehicleTypeByServiceAreaOption = Integer.parseInt(subNode.getProperty("VehicleTypeByServiceAreaOption").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Service Area Required Message
            try{bookingDetails.serviceAreaRequiredMessage = subNode.getProperty("ServiceAreaRequiredMessage").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}
            // Hourly Disclaimer
            try{bookingDetails.hourlyDisclaimer = subNode.getProperty("HourlyDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}
            // Transfer Disclaimer
            try{bookingDetails.transferDisclaimer = subNode.getProperty("TransferDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

            // Health Survey Settings
            try
            {
                HealthSurveySettings hssData = new HealthSurveySettings();
                JsonNode hss = (JsonNode) subNode.getProperty("HealthSurveySettings");

                // Alert Option
                try{hssData.alertOption = Integer.parseInt(hss.getProperty("AlertOption").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                // Feature Option
                try{hssData.featureOption = Integer.parseInt(hss.getProperty("FeatureOption").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                // Alert Text
                try{hssData.alertText = hss.getProperty("AlertText").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                // Survey Title
                try{hssData.surveyTitle = hss.getProperty("SurveyTitle").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                // Offer Preview
                try{hssData.offerPreview = Boolean.parseBoolean(hss.getProperty("OfferPreview").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                // Individual Questions
                ArrayList<SurveyQuestion> questions = new ArrayList<SurveyQuestion>();
                try
                {
                    JsonNode questionNode = (JsonNode) hss.getProperty("Questions");
                    for (int i=0, ii=questionNode.getPropertyCount(); i < ii; i++)
                    {
                        SurveyQuestion sqData = new SurveyQuestion();

                        JsonNode qn = (JsonNode) questionNode.getPropertyAt(i);

                        // UniqueId
                        try{sqData.uniqueId = qn.getProperty("UniqueId").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                        // Code
                        try{sqData.code = qn.getProperty("Code").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                        // Text
                        try{sqData.text = qn.getProperty("Text").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                        // Answer To Book
                        try{sqData.answerToBook = Integer.parseInt(qn.getProperty("AnswerToBook").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                        questions.add(sqData);
                    }
                    hssData.questions = questions;
                }
                catch (Exception err)
                {
                    AppUtils.logException(err);
                }
                bookingDetails.setHealthSurveySettings(hssData);

            }
            catch (Exception err)
            {
            }

            // Shuttle Share Settings
            ShuttleOffer shareData = new ShuttleOffer();
            try
            {
                JsonNode hss = (JsonNode) subNode.getProperty("ShuttleShareSettings");

                // Shuttle Share Feature Option
                shareData.setSeatCount(Integer.parseInt(hss.getProperty("ShuttleShareFeatureOption").toString().replace(AppUtils.anyTypeMarker, "")));

                // Vehicle Type List Section Title
                shareData.setServiceName(hss.getProperty("VehicleTypeListSectionTitle").toString().replace(AppUtils.anyTypeMarker, ""));

                // Shuttle Share Ports
                ArrayList<Airport> pList = new ArrayList<Airport>();
                try {pList = readAirports((JsonNode) hss.getProperty("ShuttleSharePorts"));} catch (Exception e) {}
                shareData.setTrips(pList);
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            bookingDetails.setShuttleShareSettings(shareData);

            // Auto Logout Settings
            AutoLogoutSettings alsData = new AutoLogoutSettings();
            // Note that we need to handle the case where this setting is not available.
            try
            {
                JsonNode hss = (JsonNode) subNode.getProperty("AutoLogoutSettings");

                alsData.sessionIdleMaximumMinutes = Integer.parseInt(hss.getProperty("sessionIdleMaximumMinutes").toString().replace(AppUtils.anyTypeMarker, ""));

                alsData.countdownSeconds = Integer.parseInt(hss.getProperty("autoLogoutCountdownSeconds").toString().replace(AppUtils.anyTypeMarker, ""));

                if (!hss.getProperty("autoLogoutWarningText").toString().replace(AppUtils.anyTypeMarker, "").isEmpty())
                {
                    alsData.warningText = hss.getProperty("autoLogoutWarningText").toString().replace(AppUtils.anyTypeMarker, "");
                }

                if (!hss.getProperty("stillWorkingButtonText").toString().replace(AppUtils.anyTypeMarker, "").isEmpty())
                {
                    alsData.stillWorkingButtonText = hss.getProperty("stillWorkingButtonText").toString().replace(AppUtils.anyTypeMarker, "");
                }

                if (!hss.getProperty("logoutButtonText").toString().replace(AppUtils.anyTypeMarker, "").isEmpty())
                {
                    alsData.logoutButtonText = hss.getProperty("logoutButtonText").toString().replace(AppUtils.anyTypeMarker, "");
                }

                // If the warning text has not been specified, use the generic default as below.
                if (alsData.warningText.isEmpty())
                {
                    alsData.warningText = "There's been no activity for " + alsData.sessionIdleMaximumMinutes + " minutes.\nTo stay signed in, tap " + alsData.stillWorkingButtonText + ".\nTo end the session right now, tap " + alsData.logoutButtonText + ".";
                }
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            AppUtils.autoLogoutSettings = alsData;
            bookingDetails.autoLogoutSettings = alsData;

            // Ride Review Settings
            ReviewSummary rrsData = new ReviewSummary();
            try
            {
                JsonNode hss = (JsonNode) subNode.getProperty("RideReviewSettings");

                rrsData.setCount(Integer.parseInt(hss.getProperty("RideReviewOption").toString().replace(AppUtils.anyTypeMarker, "")));
                rrsData.setNotes(hss.getProperty("MainTitle").toString().replace(AppUtils.anyTypeMarker, ""));
                rrsData.setTitle(hss.getProperty("ButtonTitle").toString().replace(AppUtils.anyTypeMarker, ""));


                // Ride Review Design Sections
                ArrayList<ContactCard> sections = new ArrayList<ContactCard>();
                try
                {
                    JsonNode secNode = (JsonNode) hss.getProperty("RideReviewDesignSections");
                    for (int i=0, ii=secNode.getPropertyCount(); i < ii; i++)
                    {
                        ContactCard secData = new ContactCard();

                        JsonNode sn = (JsonNode) secNode.getPropertyAt(i);

                        try{secData.setName(sn.getProperty("Id").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                        try{secData.setAddress(sn.getProperty("Title").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                        // Ride Review Design Rows
                        ArrayList<RideReviewRow> rows = new ArrayList<RideReviewRow>();
                        try
                        {
                            JsonNode rowNode = (JsonNode) sn.getProperty("Rows");
                            for (int j=0, jj=rowNode.getPropertyCount(); j < jj; j++)
                            {
                                RideReviewRow rowData = new RideReviewRow();
                                JsonNode rw = (JsonNode) rowNode.getPropertyAt(j);

                                try{ rowData.setId(rw.getProperty("Id").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                                try{ rowData.setTitle(rw.getProperty("Title").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                                rows.add(rowData);
                            }

                            secData.setAttachments(rows);
                        }
                        catch (Exception err)
                        {
                            AppUtils.logException(err);
                        }
                        sections.add(secData);
                    }
                }
                catch (Exception err)
                {
                    AppUtils.reportException(err);
                }
                rrsData.setItems(sections);
                bookingDetails.setRideReviewSettings(rrsData);
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }


            // Provider Default Location
            try
            {
                double dblLatitude  = 0.0d;
                double dblLongitude = 0.0d;

                JsonNode hss = (JsonNode) subNode.getProperty("ProviderDefaultLocation");

                try{dblLatitude     = Double.parseDouble (hss.getProperty("Latitude").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                try{dblLongitude    = Double.parseDouble (hss.getProperty("Longitude").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                bookingDetails.setProviderDefaultLocation(new GeoPoint (dblLatitude, dblLongitude));
            }
            catch (Exception err)
            {
            }

            // Payment Method Configs
            {
                ArrayList<VehicleOption> pCfgs = new ArrayList<VehicleOption>();
                bookingDetails.setPaymentMethodConfigs(pCfgs);

                JsonNode pCfgsNode = (JsonNode) subNode.getProperty("PaymentMethodConfigs");
                for (int i=0, ii=pCfgsNode.getPropertyCount(); i < ii; i++)
                {
                    VehicleOption pData = new VehicleOption();

                    JsonNode pCfg = (JsonNode) pCfgsNode.getPropertyAt(i);

                    // PaymentMethodType
                    try{pData.setMaxSeats(Integer.parseInt(pCfg.getProperty("PaymentMethodType").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    // Description
                    try{pData.setName(pCfg.getProperty("Description").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // IsCreditCard
                    try{pData.setAvailable(Boolean.parseBoolean(pCfg.getProperty("IsCreditCard").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    // ThisUserCanSelect
                    try{pData.setSelected(Boolean.parseBoolean(pCfg.getProperty("ThisUserCanSelect").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    // DefaultOrder
                    try{pData.setPrice(Integer.parseInt(pCfg.getProperty("DefaultOrder").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    pCfgs.add(pData);
                }

                // Keep a reference to the list in the root BookingDetails object.
                bookingDetails.setPaymentMethodConfigs(pCfgs);
            }

            // Vehicle Type Configs
            {
                ArrayList<SessionData> vCfgs = new ArrayList<SessionData>();
                bookingDetails.setVehicleTypes(vCfgs);

                JsonNode vCfgsNode = (JsonNode) subNode.getProperty("VehicleTypes");
                for (int i=0, ii=vCfgsNode.getPropertyCount(); i < ii; i++)
                {
                    SessionData vData = new SessionData();

                    JsonNode vCfg = (JsonNode) vCfgsNode.getPropertyAt(i);

                    // VehicleTypeId
                    try{vData.setEmail(vCfg.getProperty("VehicleTypeId").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // VehicleTypeDescription
                    try{vData.setSessionToken(vCfg.getProperty("VehicleTypeDescription").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // VehicleTypeDetails
                    try{vData.setRefreshToken(vCfg.getProperty("VehicleTypeDetails").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // DisplayOrder
                    try{vData.statusCode = Integer.parseInt(vCfg.getProperty("DisplayOrder").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // IsDefault
                    try{vData.success = Boolean.parseBoolean(vCfg.getProperty("IsDefault").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // FareInfoHtml
                    try{vData.message = vCfg.getProperty("FareInfoHtml").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                    // MaximumPassengers
                    try{vData.priority = Integer.parseInt(vCfg.getProperty("MaximumPassengers").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // MaximumLuggage
                    try{vData.retryCount = Integer.parseInt(vCfg.getProperty("MaximumLuggage").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // VehicleImageBytes
                    try{vData.payload = Base64.decode(vCfg.getProperty("VehicleImageBytes").toString().replace(AppUtils.anyTypeMarker, ""), Base64.DEFAULT);} catch (Exception e) {}

                    vCfgs.add(vData);
                }

                // Keep a reference to the list in the root BookingDetails object.
                bookingDetails.setVehicleTypes(vCfgs);
            }

            // Provider Ride Fields
            {
                ArrayList<ProviderInfo2> fields = new ArrayList<ProviderInfo2>();
                JsonNode fieldsNode = (JsonNode) subNode.getProperty("ProviderRideFields");
                bookingDetails.setProviderRideFields(fields);

                try{fields     =    parseCustomFields(fieldsNode);
                    bookingDetails.setProviderRideFields(fields);} catch (Exception e) {
                    AppUtils.logException(e);
                }
                bookingDetails.setProviderRideFields(fields);
            }

        } catch (Exception e) {
        }

        profileSection.setProviderDetail(bookingDetails);

        return profileSection;
    }

}
