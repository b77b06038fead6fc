package app.booking.xml;

import android.annotation.SuppressLint;
import app.json.JsonNode;
import app.model.BaseResponse;
import app.model.CountModel;
import app.model.FlightListItem;
import app.model.RideDetails;
import app.model.SettingsSection;
import app.place.ListEntry;
import com.tornelix.gw.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

// Turns the reservation service's responses into result models.
@SuppressLint("LongLogTag")
public class ReservationXmlParser {
    private static ReservationXmlParser instance = new ReservationXmlParser();

    public BaseResponse parseResult(String data, String element) {

        BaseResponse result = createResult(element);

        Document doc;
        NodeList nodes;
        Node node;
        Node firstChild;

        if (data == null) {
            result.setCode(-1000);
            result.setLabel(ErrorMessages.getMessage(-1000));
            return result;
        }
        try {
            InputStream targetStream = new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Feature not supported by this parser
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(targetStream);
            Element docElement = doc.getDocumentElement();
            nodes = docElement.getElementsByTagName(element);
            int x = 0;
            String label;

            while (x < nodes.getLength()) {
                Element responseElem = (Element) nodes.item(x);

                int code = -999;
                Node codeNode = responseElem.getElementsByTagName("ResultCode").item((0));
                if (codeNode != null && (node = codeNode.getFirstChild()) != null) {
                    code = Integer.parseInt(node.getNodeValue());
                }

                result.setCode(code);
                if (code != 999 && code != 998 && code != -300 && code != -9 && code != 0) {

                    node = responseElem.getElementsByTagName("ResultDescription").item((0));
                    if (code == -100 && element.equals("GetRateResult")) {
                        parseRateQuoteXml(responseElem, result);
                    }
                    if (node != null) {
                        firstChild = node.getFirstChild();
                        if (firstChild != null) {
                            label = firstChild.getNodeValue();
                        } else {
                            label = ErrorMessages.getMessage(code);
                        }
                        result.setLabel(label);
                    }
                    x++;
                    continue;
                }

                try {
                    Node labelNode = responseElem.getElementsByTagName("ResultDescription").item((0));
                    if (labelNode != null) {
                        firstChild = labelNode.getFirstChild();
                        if (firstChild != null) {
                            firstChild = labelNode.getFirstChild();
                            label = firstChild.getNodeValue();
                        } else {
                            label = ErrorMessages.getMessage(code);
                        }
                        result.setLabel(label);
                    }
                } catch (Exception ignored) {

                }
                // Parse Single Objects
                if (element.equals("UserLoginWithDeviceId2Result") ||
                        element.equals("UserLoginWithDeviceIdProfileChoiceResult") ||
                        element.equals("UserLoginWithDeviceIdCheckProfileResult") ||
                        element.equals("UserLoginWithDeviceIdCheckProfile2Result") ||
                        element.equals("UserLoginWithEmailAddress2Result") ||
                        element.equals("UserLoginWithEmailAddressCheckProfileResult") ||
                        element.equals("UserLoginWithEmailAddressCheckProfile2Result") ||
                        element.equals("UserLoginWithEmailAddressProfileChoiceResult") ||
                        element.equals("UserLoginAsNewUser2Result") ||
                        element.equals("UserLoginAsNewUserCheckProfileResult") ||
                        element.equals("UserLoginAsNewUserCheckProfile2Result") ||
                        element.equals("UserLoginAsNewUserProfileChoiceResponse")) {
                    parseLoginResult(responseElem, result);

                }

                if (element.equals("UserLogoutResult") ||
                        element.equals("UpdateUserInfo2Result") ||
                        element.equals("UpdateUserPassword2Result") ||
                        element.equals("ResetUserPasswordResult") ||
                        element.equals("InsertUserLocationResult") ||
                        element.equals("InsertUserPaymentMethodResult") ||
                        element.equals("DeleteUserLocation2Result") ||
                        element.equals("DeleteUserPaymentMethod2Result") ||
                        element.equals("UpdateUserPaymentMethod2Result") ||
                        element.equals("UpdateUserLocation3Result")) {
                    // Already Parsed
                }

                if (element.equals("RequestRideReceipt2Result")) {
                    // Ignore
                }

                if (element.equals("GetUserInfo2Result")) {
                    readProfile(responseElem, result);
                }
                if (element.equals("GetDriverPhotoResult")) {
                    readDriver(responseElem, result);
                }
                if (element.equals("GetUserLocationsAllResult")) {
                    readSavedLocations(responseElem, result);
                }
                if (element.equals("GetRidesListResult")) {
                    fillProviderRideSummaries(responseElem, result);
                }
                if (element.equals("GetSessionProviderInfoForTokenResult")) {
                    parseProvider(responseElem, result);
                }
                if (element.equals("GetRegistrationRequirementsResult")) {
                    parseLoginSettings(responseElem, result);
                }
                if (element.equals("GetUserPaymentMethodsAllResult")) {
                    readPaymentMethods(responseElem, result);
                }
                // Parse Single Objects and Arrays
                if (element.equals("GetRateResult")) {
                    parseRateQuoteXml(responseElem, result);
                }
                if (element.equals("GetRateMultipleVehicleTypesResult")) {
                    fillVehicleTypes(responseElem, result);
                }
                if (element.equals("BookRideResult")) {
                    readRateQuote(responseElem, result);
                }
                if (element.equals("GetActiveRideStatusResult")) {
                    readVehicleStatus(responseElem, result);
                }
                if (element.equals("GetRideFinalActionsResult")) {
                    fillGratuityPrompt(responseElem, result);
                }
                if (element.equals("GetRideDetailsResult")) {
                    fillReservation(responseElem, result);
                }
                if (element.equals("GetUpcomingRideDetailResult")) {
                    readUpcomingRide(responseElem, result);
                }
                if (element.equals("CancelRideResult")) {
                    fillCancellationReservation(responseElem, result);
                }
                if (element.equals("ChangeRideResult")) {
                    readEstimate(responseElem, result);
                }
                if (element.equals("GetAirlinesListResult")) {
                    readAirlines(responseElem, result);
                }
                if (element.equals("GetAirportsListResult")) {
                    readAirports(responseElem, result);
                }
                if (element.equals("GetEntityResult")) {
                    readBrand(responseElem, result);
                }
                if (element.equals("GetMeetPointsListResult")) {
                    parseMeetPoints(responseElem, result);
                }
                if (element.equals("GWPlaceAutocompleteResult")) {
                    parsePredictions(responseElem, result);
                }
                if (element.equals("GetUserRideFieldPickList2Result")) {
                    readPickList(responseElem, result);
                }
                if (element.equals("GetVehiclesNearLocationResult")) {
                    parseVehicles(responseElem, result);
                }
                if (element.equals("GetUserRecentLocationsResult")) {
                    readLocations(responseElem, result);
                }
                if (element.equals("GetLinkedProfileDetailResponse")) {
                    parseLinkedProfile(responseElem, result);
                }
                x++;
            }

        } catch (ParserConfigurationException | SAXException | IOException ignored) {
        }
        return result;
    }

    public FlightListItem parseProviderRide(JsonNode rootObj) {
        FlightListItem result = new FlightListItem();
        result.setCode(Integer.parseInt(rootObj.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setLabel(rootObj.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));

        try {
            JsonNode obj = (JsonNode) rootObj.getProperty("providerRideDetails");
            RideDetails item = parseRide(obj);
            result.setFlight(item);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return result;
    }

    public SettingsSection parseActiveRide(JsonNode rootObj) {
        SettingsSection result = new SettingsSection();
        result.setCode(Integer.parseInt(rootObj.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setLabel(rootObj.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));

        try {
            result.setName(rootObj.getProperty("providerResNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ignored) {
        }
        try {
            result.setVersion(Integer.parseInt(rootObj.getProperty("activeRideCount").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ignored) {
        }

        try {
            JsonNode obj = (JsonNode) rootObj.getProperty("ride");
            RideDetails item = parseRide(obj);
            result.setRide(item);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return result;
    }

    public CountModel parsePaymentMethodResult(JsonNode json) {

        CountModel result = new CountModel();
        result.setCode(Integer.parseInt(json.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setLabel(json.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        try {
            result.setCount(Integer.parseInt(json.getProperty("newUserPaymentMethodId").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ignored) {
        }
        return result;
    }

    public ListEntry parsePlace(JsonNode object) {
        ListEntry result = new ListEntry();
        try {
            result.description = object.getProperty("placeDescription").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            result.placeId = object.getProperty("googlePlaceID").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            result.distanceMeters = Integer.parseInt(object.getProperty("distanceMeters").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            result.airport = readAirport((JsonNode) object.getProperty("airport"));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return result;
    }
}
