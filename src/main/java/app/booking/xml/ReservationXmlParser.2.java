package app.booking.xml;

import android.annotation.SuppressLint;
import android.util.Base64;
import model.ProviderInfo;
import app.model.SelectedIndices;
import app.model.BaseResponse;
import app.model.ProviderInfo2;
import app.model.GeoPoint;
import app.model.ContentItem;
import app.model.DriverInfo;
import app.model.TripDetails;
import com.tornelix.gw.utils.AppUtils;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import node.JsonNode;

@SuppressLint({"LongLogTag"})
public class ReservationXmlParser {
    private ArrayList<ProviderInfo2> parseCustomFields(JsonNode list) {
        int total = list.size();
        ArrayList<ProviderInfo2> fields = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            ProviderInfo2 field = new ProviderInfo2();
            JsonNode fieldNode = (JsonNode) list.get(i);
            try {
                field.setName(fieldNode.get("TagName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            try {
                field.setCode(fieldNode.get("Caption").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e2) {
                AppUtils.logException(e2);
            }
            try {
                field.setTotal(Integer.parseInt(fieldNode.get("FieldType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e3) {
                AppUtils.logException(e3);
            }
            try {
                field.setCount(Integer.parseInt(fieldNode.get("DisplayOrder").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e4) {
                AppUtils.logException(e4);
            }
            try {
                field.setTitle(fieldNode.get("DefaultValue").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e5) {
            }
            try {
                field.setSubtitle(fieldNode.get("ForPaymentMethodTypes").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e6) {
                AppUtils.logException(e6);
            }
            try {
                field.setEnabled(Boolean.parseBoolean(fieldNode.get("IsRequired").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e7) {
                AppUtils.logException(e7);
            }
            try {
                field.setMinSize(Integer.parseInt(fieldNode.get("PickListOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e8) {
                AppUtils.logException(e8);
            }
            try {
                field.setMaxSize(Integer.parseInt(fieldNode.get("PickListDisplayType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e9) {
                AppUtils.logException(e9);
            }
            try {
                field.setSortOrder(Integer.parseInt(fieldNode.get("PickListRestrictionType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e10) {
                AppUtils.logException(e10);
            }
            try {
                field.setUrl(fieldNode.get("FormatRegularExpression").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e11) {
                AppUtils.logException(e11);
            }
            try {
                field.setImageUrl(fieldNode.get("FormatErrorMessage").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e12) {
                AppUtils.logException(e12);
            }
            try {
                field.setFooter(fieldNode.get("DefaultKey").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e13) {
                AppUtils.logException(e13);
            }
            fields.add(field);
        }
        return fields;
    }

    private ArrayList<ProviderInfo> parseVehicles(JsonNode list) {
        int total = list.size();
        ArrayList<ProviderInfo> results = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            ProviderInfo vehicle = new ProviderInfo();
            JsonNode vehicleNode = (JsonNode) list.get(i);
            try {
                vehicle.setLabel(vehicleNode.get("VehicleNo").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            try {
                vehicle.setDetail(vehicleNode.get("VehicleTypeId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e2) {
                AppUtils.logException(e2);
            }
            GeoPoint location = new GeoPoint();
            try {
                JsonNode coordinateNode = (JsonNode) vehicleNode.get("VehicleCoordinate");
                location.setLatitude(Double.parseDouble(coordinateNode.get("Latitude").toString().replace(AppUtils.anyTypeMarker, "")));
                location.setLongitude(Double.parseDouble(coordinateNode.get("Longitude").toString().replace(AppUtils.anyTypeMarker, "")));
                vehicle.setOrigin(location);
            } catch (Exception e3) {
            }
            try {
                vehicle.setTimestamp(AppUtils.parseDate(vehicleNode.get("VehicleLocationTimestamp").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e4) {
                AppUtils.logException(e4);
            }
            results.add(vehicle);
        }
        return results;
    }

    private SelectedIndices parseReservationCounts(JsonNode node) {
        SelectedIndices counts = new SelectedIndices();
        try {
            counts.secondaryIndex = Integer.parseInt(node.get("changeReservation").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            counts.primaryIndex = Integer.parseInt(node.get("newReservation").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e2) {
            AppUtils.logException(e2);
        }
        try {
            counts.tertiaryIndex = Integer.parseInt(node.get("cancelReservation").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e3) {
            AppUtils.logException(e3);
        }
        return counts;
    }

    private void readRateQuote(Element domElement, BaseResponse parsedEntity) {
        TripDetails result = (TripDetails) parsedEntity;
        Node nodeList = domElement.getElementsByTagName("providerResNo").item(0);
        if (nodeList != null) {
            Node textNode = nodeList.getFirstChild();
            if (textNode != null) {
                result.setTripId(textNode.getNodeValue());
            }
        }
        Node nodeList2 = domElement.getElementsByTagName("currencyCode").item(0);
        if (nodeList2 != null) {
            Node textNode2 = nodeList2.getFirstChild();
            if (textNode2 != null) {
                result.setNotes(textNode2.getNodeValue());
            }
        }
        Node nodeList3 = domElement.getElementsByTagName("estimatedTotalCharge").item(0);
        if (nodeList3 != null) {
            Node textNode3 = nodeList3.getFirstChild();
            if (textNode3 != null) {
                result.setLatitude(Double.parseDouble(textNode3.getNodeValue()));
            }
        }
        Node nodeList4 = domElement.getElementsByTagName("estimatedRatePerHour").item(0);
        if (nodeList4 != null) {
            Node textNode4 = nodeList4.getFirstChild();
            if (textNode4 != null) {
                result.setLongitude(Double.parseDouble(textNode4.getNodeValue()));
            }
        }
        Node nodeList5 = domElement.getElementsByTagName("rateDisclaimers").item(0);
        if (nodeList5 != null) {
            Node textNode5 = nodeList5.getFirstChild();
            if (textNode5 != null) {
                result.setPickupAddress(textNode5.getNodeValue());
            }
        }
        Node nodeList6 = domElement.getElementsByTagName("pickupInstructions").item(0);
        if (nodeList6 != null) {
            Node textNode6 = nodeList6.getFirstChild();
            if (textNode6 != null) {
                result.setDropoffAddress(textNode6.getNodeValue());
            }
        }
        Node nodeList7 = domElement.getElementsByTagName("charges_FlatRate").item(0);
        if (nodeList7 != null) {
            Node textNode7 = nodeList7.getFirstChild();
            if (textNode7 != null) {
                result.setDestLatitude(Double.parseDouble(textNode7.getNodeValue()));
            }
        }
        Node nodeList8 = domElement.getElementsByTagName("charges_Parking").item(0);
        if (nodeList8 != null) {
            Node textNode8 = nodeList8.getFirstChild();
            if (textNode8 != null) {
                result.setDestLongitude(Double.parseDouble(textNode8.getNodeValue()));
            }
        }
        Node nodeList9 = domElement.getElementsByTagName("charges_Tolls").item(0);
        if (nodeList9 != null) {
            Node textNode9 = nodeList9.getFirstChild();
            if (textNode9 != null) {
                result.setBaseFare(Double.parseDouble(textNode9.getNodeValue()));
            }
        }
        Node nodeList10 = domElement.getElementsByTagName("charges_AirportFee").item(0);
        if (nodeList10 != null) {
            Node textNode10 = nodeList10.getFirstChild();
            if (textNode10 != null) {
                result.setTaxAmount(Double.parseDouble(textNode10.getNodeValue()));
            }
        }
        Node nodeList11 = domElement.getElementsByTagName("charges_Taxes").item(0);
        if (nodeList11 != null) {
            Node textNode11 = nodeList11.getFirstChild();
            if (textNode11 != null) {
                result.setTipAmount(Double.parseDouble(textNode11.getNodeValue()));
            }
        }
        Node nodeList12 = domElement.getElementsByTagName("charges_GratuityPercent").item(0);
        if (nodeList12 != null) {
            Node textNode12 = nodeList12.getFirstChild();
            if (textNode12 != null) {
                result.setTotalFare(Double.parseDouble(textNode12.getNodeValue()));
            }
        }
        Node nodeList13 = domElement.getElementsByTagName("charges_Gratuity").item(0);
        if (nodeList13 != null) {
            Node textNode13 = nodeList13.getFirstChild();
            if (textNode13 != null) {
                result.setDiscount(Double.parseDouble(textNode13.getNodeValue()));
            }
        }
        Node nodeList14 = domElement.getElementsByTagName("pricingMethod").item(0);
        if (nodeList14 != null) {
            Node textNode14 = nodeList14.getFirstChild();
            if (textNode14 != null) {
                result.setSeats(Integer.parseInt(textNode14.getNodeValue()));
            }
        }
        Node nodeList15 = domElement.getElementsByTagName("switchToLocateMyDriver").item(0);
        if (nodeList15 != null) {
            Node textNode15 = nodeList15.getFirstChild();
            if (textNode15 != null) {
                result.setShared(Boolean.parseBoolean(textNode15.getNodeValue()));
            }
        }
        Node nodeList16 = domElement.getElementsByTagName("suggestedPickupDateTimeLocal").item(0);
        if (nodeList16 != null) {
            Node textNode16 = nodeList16.getFirstChild();
            if (textNode16 != null) {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date createdAt = null;
                try {
                    createdAt = formatter.parse(textNode16.getNodeValue());
                } catch (DOMException ale) {
                } catch (ParseException ale2) {
                }
                result.setPickupTime(createdAt);
            }
        }
    }

    private void readDriver(Element domElement, BaseResponse parsedEntity) {
        DriverInfo result = (DriverInfo) parsedEntity;
        Node nodeList = domElement.getElementsByTagName("DriverNo").item(0);
        if (nodeList != null) {
            Node textNode = nodeList.getFirstChild();
            if (textNode != null) {
                result.driverNo = textNode.getNodeValue();
            }
        }
        Node nodeList2 = domElement.getElementsByTagName("DriverPhotoImageBytes").item(0);
        if (nodeList2 != null) {
            Node textNode2 = nodeList2.getFirstChild();
            if (textNode2 != null) {
                result.photoBytes = Base64.decode(textNode2.getNodeValue(), 0);
            }
        }
    }

    private void readVehicleStatus(Element domElement, BaseResponse parsedEntity) {
        ContentItem result = (ContentItem) parsedEntity;
        Node nodeList = domElement.getElementsByTagName("ResStatus").item(0);
        if (nodeList != null) {
            Node textNode = nodeList.getFirstChild();
            if (textNode != null) {
                result.setTitle(textNode.getNodeValue());
            }
        }
        Node nodeList2 = domElement.getElementsByTagName("DriverNo").item(0);
        if (nodeList2 != null) {
            Node textNode2 = nodeList2.getFirstChild();
            if (textNode2 != null) {
                result.setSubtitle(textNode2.getNodeValue());
            }
        }
        Node nodeList3 = domElement.getElementsByTagName("VehicleNo").item(0);
        if (nodeList3 != null) {
            Node textNode3 = nodeList3.getFirstChild();
            if (textNode3 != null) {
                result.setDescription(textNode3.getNodeValue());
            }
        }
        Node nodeList4 = domElement.getElementsByTagName("DriverFirstName").item(0);
        if (nodeList4 != null) {
            Node textNode4 = nodeList4.getFirstChild();
            if (textNode4 != null) {
                result.setIconUrl(textNode4.getNodeValue());
            }
        }
        Node nodeList5 = domElement.getElementsByTagName("DriverLastName").item(0);
        if (nodeList5 != null) {
            Node textNode5 = nodeList5.getFirstChild();
            if (textNode5 != null) {
                result.setLinkUrl(textNode5.getNodeValue());
            }
        }
        Node nodeList6 = domElement.getElementsByTagName("DriverPhoneNo").item(0);
        if (nodeList6 != null) {
            Node textNode6 = nodeList6.getFirstChild();
            if (textNode6 != null) {
                result.setImageUrl(textNode6.getNodeValue());
            }
        }
        Node nodeList7 = domElement.getElementsByTagName("VehiclePlateNo").item(0);
        if (nodeList7 != null) {
            Node textNode7 = nodeList7.getFirstChild();
            if (textNode7 != null) {
                result.note = textNode7.getNodeValue();
            }
        }
        Node nodeList8 = domElement.getElementsByTagName("activityIndicatorMessage").item(0);
        if (nodeList8 != null) {
            Node textNode8 = nodeList8.getFirstChild();
            if (textNode8 != null) {
                result.tag = textNode8.getNodeValue();
            }
        }
        Node nodeList9 = domElement.getElementsByTagName("EtaToPickup").item(0);
        if (nodeList9 != null) {
            Node textNode9 = nodeList9.getFirstChild();
            if (textNode9 != null) {
                result.setBadge(textNode9.getNodeValue());
            }
        }
        GeoPoint location = new GeoPoint();
        Node nodeList10 = domElement.getElementsByTagName("VehicleCoordinate").item(0);
        if (nodeList10 != null) {
            Element locationElement = (Element) nodeList10;
            Node nodeList11 = locationElement.getElementsByTagName("Latitude").item(0);
            if (nodeList11 != null) {
                Node textNode10 = nodeList11.getFirstChild();
                if (textNode10 != null) {
                    location.setLatitude(Double.parseDouble(textNode10.getNodeValue()));
                }
            }
            Node nodeList12 = locationElement.getElementsByTagName("Longitude").item(0);
            if (nodeList12 != null) {
                Node textNode11 = nodeList12.getFirstChild();
                if (textNode11 != null) {
                    location.setLongitude(Double.parseDouble(textNode11.getNodeValue()));
                }
            }
        }
        result.setLocation(location);
        Node nodeList13 = domElement.getElementsByTagName("VehicleLocationTimestamp").item(0);
        if (nodeList13 != null) {
            Node textNode12 = nodeList13.getFirstChild();
            if (textNode12 != null) {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date createdAt = null;
                try {
                    createdAt = formatter.parse(textNode12.getNodeValue());
                } catch (DOMException ale) {
                } catch (ParseException ale2) {
                }
                result.setExpiresAt(createdAt);
            }
        }
        Node nodeList14 = domElement.getElementsByTagName("ResStatusInt").item(0);
        if (nodeList14 != null) {
            Node textNode13 = nodeList14.getFirstChild();
            if (textNode13 != null) {
                try {
                    result.setPriority(Integer.parseInt(textNode13.getNodeValue()));
                } catch (Exception e) {
                }
            }
        }
        Node nodeList15 = domElement.getElementsByTagName("RefreshRateSeconds").item(0);
        if (nodeList15 != null) {
            Node textNode14 = nodeList15.getFirstChild();
            if (textNode14 != null) {
                result.setCount(Integer.parseInt(textNode14.getNodeValue()));
            }
        }
        Node nodeList16 = domElement.getElementsByTagName("SuppressBlankVehicleMessage").item(0);
        if (nodeList16 != null) {
            Node textNode15 = nodeList16.getFirstChild();
            if (textNode15 != null) {
                result.setFeatured(Boolean.parseBoolean(textNode15.getNodeValue()));
            }
        }
        try {
            Node nodeList17 = domElement.getElementsByTagName("DriverPhotoIsAvailable").item(0);
            if (nodeList17 != null) {
                Node textNode16 = nodeList17.getFirstChild();
                if (textNode16 != null) {
                    result.archived = Boolean.parseBoolean(textNode16.getNodeValue());
                }
            }
        } catch (Exception e2) {
            AppUtils.logException(e2);
        }
        Node nodeList18 = domElement.getElementsByTagName("SuppressBlankDriverMessage").item(0);
        if (nodeList18 != null) {
            Node textNode17 = nodeList18.getFirstChild();
            if (textNode17 != null) {
                result.setHidden(Boolean.parseBoolean(textNode17.getNodeValue()));
            }
        }
    }

}
