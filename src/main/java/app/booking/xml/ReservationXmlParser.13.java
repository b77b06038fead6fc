package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.AccountDetails;
import app.model.AccountInfo;
import app.model.BaseResponse;
import app.model.ItemListSection;
import app.model.SelectedIndices;
import app.model.SuggestionList;
import app.model.Trip;
import app.model.TripEnvelope;
import app.model.TripSearchCriteria;
import com.tornelix.gw.utils.AppUtils;
import java.util.ArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import transport.JsonNode;

/**
 * Parser for booking service responses
 *
 */
@SuppressLint("LongLogTag")
public class ReservationXmlParser {

    public void fillVehicleTypes(Element path0Element, BaseResponse indexer) {

        // Fill the estimate response
        SuggestionList estimateResponse = (SuggestionList) indexer;
        String XML_PATH_LEVEL_1 = "getRateVehicleTypeResultItems";
        String XML_PATH_LEVEL_2 = "isShuttleShareRide";
        String XML_PATH_LEVEL_3 = "vehicleTypeRequested";
        String XML_PATH_LEVEL_4 = "getRateResult";
        String XML_PATH_LEVEL_5 = "ResultCode";
        String XML_PATH_LEVEL_6 = "ResultDescription";
        String XML_PATH_LEVEL_7 = "currencyCode";
        String XML_PATH_LEVEL_8 = "estimatedTotalCharge";
        String XML_PATH_LEVEL_9 = "estimatedRatePerHour";
        String XML_PATH_LEVEL_10 = "hourlyRideMinimumMinutes";
        String XML_PATH_LEVEL_11 = "rateDisclaimers";
        String XML_PATH_LEVEL_12 = "charges_FlatRate";
        String XML_PATH_LEVEL_13 = "disableBooking";
        String XML_PATH_LEVEL_14 = "rateNotAvailableMessage";
        String XML_PATH_LEVEL_15 = "zeroRateMessage";
        String XML_PATH_LEVEL_16 = "thresholdMinutes";
        String XML_PATH_LEVEL_17 = "cancelReservation";
        String XML_PATH_LEVEL_18 = "changeReservation";
        String XML_PATH_LEVEL_19 = "newReservation";

        Node estimateNode = path0Element.getElementsByTagName(XML_PATH_LEVEL_1).item(0);
        if (null != estimateNode) {
            NodeList estimateNodeList = estimateNode.getChildNodes();
            ArrayList<TripEnvelope> items = new ArrayList<>();
            for (int i = 0; i < estimateNodeList.getLength(); i++) {
                TripEnvelope onDemandVo = new TripEnvelope();
                Element getRateVehicleTypeResultElement = (Element) estimateNodeList.item(i);
                Node isShuttleShareRideNode = getRateVehicleTypeResultElement.getElementsByTagName(
                        XML_PATH_LEVEL_2).item(0);
                if (null != isShuttleShareRideNode) {
                    Node nameNode = isShuttleShareRideNode.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.active = Boolean.parseBoolean(nameNode.getNodeValue());
                    }
                }

                Node vehicleTypeRequestedNode = getRateVehicleTypeResultElement
                        .getElementsByTagName(XML_PATH_LEVEL_3).item(0);
                if (null != vehicleTypeRequestedNode) {
                    Node nameNode = vehicleTypeRequestedNode.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.status = nameNode.getNodeValue();
                    }
                }

                Element path4Element = (Element) getRateVehicleTypeResultElement
                        .getElementsByTagName(XML_PATH_LEVEL_4).item(0);
                onDemandVo.trip = new Trip();

                Node path5Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_5).item(0);
                try {
                    if (null != path5Node) {
                        Node nameNode = path5Node.getFirstChild();
                        if (null != nameNode) {
                            onDemandVo.trip.setCode(Integer.parseInt(nameNode.getNodeValue()));
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.reportException(exception);
                }

                Node path6Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_6).item(0);
                try {
                    if (null != path6Node) {
                        Node nameNode = path6Node.getFirstChild();
                        if (null != nameNode) {
                            onDemandVo.trip.setLabel(nameNode.getNodeValue());
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.reportException(exception);
                }

                Node path7Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_7).item(0);
                try {
                    if (null != path7Node) {
                        Node nameNode = path7Node.getFirstChild();
                        if (null != nameNode) {
                            onDemandVo.trip.setPickupAddress(nameNode.getNodeValue());
                        }
                    } else {
                        // Fall back to the currency symbol when no currency code is given
                        path7Node = path4Element.getElementsByTagName("currencySymbol").item(0);
                        if (null != path7Node) {
                            try {
                                Node nameNode = path7Node.getFirstChild();
                                if (null != nameNode) {
                                    onDemandVo.trip.setPickupAddress(nameNode.getNodeValue());
                                }
                            } catch (Exception exception) {
                                AppUtils.reportException(exception);
                            }
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.reportException(exception);
                }

                Node path8Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_8).item(0);
                if (null != path8Node) {
                    Node nameNode = path8Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip
                                .setLatitude(Double.parseDouble(nameNode.getNodeValue()));
                    }
                }

                Node path9Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_9).item(0);
                if (null != path9Node) {
                    Node nameNode = path9Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip
                                .setLongitude(Double.parseDouble(nameNode.getNodeValue()));
                    }
                }

                Node path10Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_10).item(0);
                if (null != path10Node) {
                    Node nameNode = path10Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setSeatCount(Integer.parseInt(nameNode.getNodeValue()));
                    }
                }

                Node path11Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_11).item(0);
                if (null != path11Node) {
                    Node nameNode = path11Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setVehicleType(nameNode.getNodeValue());
                    }
                }

                Node path12Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_12).item(0);
                if (null != path12Node) {
                    Node nameNode = path12Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setFare(Double.parseDouble(nameNode.getNodeValue()));
                    }
                }

                Node path13Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_13).item(0);
                if (null != path13Node) {
                    Node nameNode = path13Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setUrgent(Boolean.parseBoolean(nameNode.getNodeValue()));
                    }
                }

                Node path14Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_14).item(0);
                if (null != path14Node) {
                    Node nameNode = path14Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setDriverName(nameNode.getNodeValue());
                    }
                }

                Node path15Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_15).item(0);
                if (null != path15Node) {
                    Node nameNode = path15Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setNote(nameNode.getNodeValue());
                    }
                }

                Element path16Element = (Element) path0Element
                        .getElementsByTagName(XML_PATH_LEVEL_16).item(0);
                if (null != path16Element) {
                    SelectedIndices ids = new SelectedIndices();
                    Node ids3Node = path16Element.getElementsByTagName(XML_PATH_LEVEL_17)
                            .item(0);
                    if (null != ids3Node) {
                        Node nameNode = ids3Node.getFirstChild();
                        if (null != nameNode) {
                            ids.tertiaryIndex = Integer.parseInt(nameNode.getNodeValue());
                        }
                    }

                    Node ids2Node = path16Element.getElementsByTagName(XML_PATH_LEVEL_18)
                            .item(0);
                    if (null != ids2Node) {
                        Node nameNode = ids2Node.getFirstChild();
                        if (null != nameNode) {
                            ids.secondaryIndex = Integer.parseInt(nameNode.getNodeValue());
                        }
                    }

                    Node idsNode = (path16Element.getElementsByTagName(XML_PATH_LEVEL_19)
                            .item(0));
                    if (null != idsNode) {
                        Node nameNode = idsNode.getFirstChild();
                        if (null != nameNode) {
                            ids.primaryIndex = Integer.parseInt(nameNode.getNodeValue());
                        }
                    }
                    onDemandVo.trip.setPickupStop(ids);
                }
                items.add(onDemandVo);
            }
            estimateResponse.suggestions = items;
        }
    }

    /**
     * Parses the rate response for the requested vehicle types
     *
     * @param jsonNode {@link JsonNode}
     * @return {@link SuggestionList}
     */
    public SuggestionList parseRateResponse(JsonNode jsonNode) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultCode";
        String PATH_LEVEL_3 = "getRateVehicleTypeResultItems";

        SuggestionList estimateResponse = new SuggestionList();
        estimateResponse.setCode(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_1)
                .toString().replace(AppUtils.ANY_TYPE_STR, "")));
        estimateResponse.setLabel(jsonNode.getProperty(PATH_LEVEL_2).toString()
                .replace(AppUtils.ANY_TYPE_STR, ""));

        try {
            JsonNode resultNode = (JsonNode) jsonNode.getProperty(PATH_LEVEL_3);
            int len = resultNode.getPropertyCount();
            TripEnvelope estimateItem;
            ArrayList<TripEnvelope> estimate = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                estimateItem = new TripEnvelope();
                JsonNode resultItemNode = (JsonNode) resultNode.getPropertyAt(i);
                estimateItem = readShuttleResult(resultItemNode);
                estimate.add(estimateItem);
            }
            estimateResponse.suggestions = estimate;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return estimateResponse;
    }

    /**
     * Parses the login information response
     *
     * @param jsonNode {@link JsonNode}
     * @return {@link AccountInfo}
     */
    public AccountInfo parseLoginInfo(JsonNode jsonNode) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultDescription";
        String PATH_LEVEL_3 = "mustAcceptTermsAndConditions";
        String PATH_LEVEL_4 = "loginInformationalMessage";
        String PATH_LEVEL_5 = "termsAndConditionsUrl";
        String PATH_LEVEL_6 = "passwordType";
        String PATH_LEVEL_7 = "accountNumberOption";
        String PATH_LEVEL_8 = "accountNumberFieldName";
        String PATH_LEVEL_9 = "accountNumberHelpText";
        String PATH_LEVEL_10 = "providerName";
        String PATH_LEVEL_11 = "websiteAddress";
        String PATH_LEVEL_12 = "phoneNumberReservations";
        String PATH_LEVEL_13 = "lastLoginEmailAddress";
        String PATH_LEVEL_14 = "userVerificationOption";

        AccountInfo loginInfo = new AccountInfo();
        loginInfo.setCode(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_1).toString().replace(AppUtils.ANY_TYPE_STR, "")));
        loginInfo.setLabel(jsonNode.getProperty(PATH_LEVEL_2).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        try {
            loginInfo.setVerified(Boolean.parseBoolean(jsonNode.getProperty(PATH_LEVEL_3).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setLastUpdate(jsonNode.getProperty(PATH_LEVEL_4).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setAccountName(jsonNode.getProperty(PATH_LEVEL_5).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setTotalCount(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_6).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setRetryCount(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_7).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setAccountPrefix(jsonNode.getProperty(PATH_LEVEL_8).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setDisplayName(jsonNode.getProperty(PATH_LEVEL_9).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setContactInfo(jsonNode.getProperty(PATH_LEVEL_10).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setContactPhone(jsonNode.getProperty(PATH_LEVEL_11).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setFullName(jsonNode.getProperty(PATH_LEVEL_12).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setStatusMessage(jsonNode.getProperty(PATH_LEVEL_13).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setAccountCount(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_14).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        return loginInfo;
    }

    public ItemListSection parseRidesResponse(JsonNode jsonNode) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultCode";
        String PATH_LEVEL_3 = "ridesList";

        ItemListSection rideListResponse = new ItemListSection();
        rideListResponse.setCode(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_1).toString().replace(AppUtils.ANY_TYPE_STR, "")));
        rideListResponse.setLabel(jsonNode.getProperty(PATH_LEVEL_2).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        ArrayList<TripSearchCriteria> currentRides = new ArrayList<>();
        rideListResponse.setItems(currentRides);

        try {
            JsonNode resultNode = (JsonNode) jsonNode.getProperty(PATH_LEVEL_3);
            int len = resultNode.getPropertyCount();
            TripSearchCriteria currentRide;
            for (int i = 0; i < len; i++) {
                currentRide = new TripSearchCriteria();
                JsonNode resultItemNode = (JsonNode) resultNode.getPropertyAt(i);
                currentRide = readReservation(resultItemNode);
                currentRides.add(currentRide);
            }
            rideListResponse.setItems(currentRides);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return rideListResponse;
    }

    /**
     * Parses the response to a cancellation request
     *
     * @param jsonNode {@link JsonNode}
     * @return {@link AccountDetails}
     */
    public AccountDetails parseCancelResponse(JsonNode jsonNode) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultDescription";
        String PATH_LEVEL_3 = "cancellationNo";
        String PATH_LEVEL_4 = "cancellationPolicy";
        String PATH_LEVEL_5 = "updatedRideSummary";

        AccountDetails accountDetails = new AccountDetails();
        accountDetails.setCode(Integer.parseInt(jsonNode.getProperty(PATH_LEVEL_1).toString().replace(AppUtils.ANY_TYPE_STR, "")));
        accountDetails.setLabel(jsonNode.getProperty(PATH_LEVEL_2).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        try {
            accountDetails.setEmail(jsonNode.getProperty(PATH_LEVEL_3).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            accountDetails.setToken(jsonNode.getProperty(PATH_LEVEL_4).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            accountDetails.setPlace(readReservation((JsonNode) jsonNode.getProperty(PATH_LEVEL_5)));
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return accountDetails;
    }
}
