package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.ChoiceSection;
import app.model.ContentItem;
import app.model.EntryListSection;
import app.model.FlightResponse;
import app.model.GeoPoint;
import app.model.ItemGroup;
import app.model.KeyValuePair;
import app.model.LocationList;
import app.model.PayloadSection;
import model.PaymentMethod;
import app.model.PaymentMethodsResponse;
import model.ProviderInfo;
import app.model.QuoteResult;
import app.model.RateList;
import app.model.SavedLocationsResult;
import app.model.TrackedPoint;
import app.model.TravelLocation;
import com.tornelix.gw.utils.AppUtils;
import entity.Airline;
import entity.SelectedAccount;
import java.util.ArrayList;

import node.JsonNode;

// Turns service reply nodes into app model objects.
@SuppressLint("LongLogTag")
public class ReservationXmlParser {


    public PayloadSection parseLoginResponse(JsonNode spool) {
        PayloadSection responseObj = new PayloadSection();
        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        responseObj.setResultCode(resultCode);
        String resultDescription = spool.get("ResultDescription").toString().replace(AppUtils.anyTypeMarker, "");
        responseObj.setResultDescription(resultDescription);
        FlightResponse obj = new FlightResponse();
        responseObj.setPayload(obj);

        try {
            JsonNode p = (JsonNode) spool.get("userInfo");

            try {
                obj.setResultCode(p.get("emailAddress").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setResultMessage(p.get("firstName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setStatusMessage(p.get("lastName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setServerTime(p.get("devicePhoneNumber").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setStatusCode(p.get("userPhoneNumber").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setLastUpdated(p.get("defaultProviderId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setSuccess(Boolean.parseBoolean(p.get("canLoginWithoutPin").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                obj.setComplete(Boolean.parseBoolean(p.get("showRecentLocations").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }

            try {
                obj.alerts = readAirports((JsonNode) p.get("nearestAirports"));
            } catch (Exception ex) {
                AppUtils.logException(ex);
            }

            obj.setFlights(parseCustomFields((JsonNode) p.get("providerRideFields")));

        } catch (Exception e) {
        }
        responseObj.setPayload(obj);
        return responseObj;


    }

    public QuoteResult parseBrandResponse(JsonNode spool) {
        QuoteResult obj = new QuoteResult();

        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        obj.setResultCode(resultCode);

        String resultDescription = spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        obj.setResultDescription(resultDescription);
        ArrayList<Object> rates = new ArrayList<>();

        JsonNode brandnode = (JsonNode) spool.get("brandEntity");

        SelectedAccount acc = readEntity(brandnode);

        obj.quote = AppUtils.appConfig;

        return obj;
    }

    public ContentItem parseDriverStatus(JsonNode spool) {
        ContentItem result = new ContentItem();

        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        result.setResultCode(resultCode);

        String resultDescription = spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        result.setResultDescription(resultDescription);

        try {
            String ResStatus = spool.get("ResStatus").toString().replace(AppUtils.anyTypeMarker, "");
            result.setTitle(ResStatus);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverNo = spool.get("DriverNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.setSubtitle(DriverNo);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleNo = spool.get("VehicleNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.setDescription(VehicleNo);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverFirstName = spool.get("DriverFirstName").toString().replace(AppUtils.anyTypeMarker, "");
            result.setIconUrl(DriverFirstName);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverLastName = spool.get("DriverLastName").toString().replace(AppUtils.anyTypeMarker, "");
            result.setLinkUrl(DriverLastName);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverPhoneNo = spool.get("DriverPhoneNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.setImageUrl(DriverPhoneNo);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String EtaToPickup = spool.get("EtaToPickup").toString().replace(AppUtils.anyTypeMarker, "");
            result.setBadge(EtaToPickup);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        GeoPoint geoPoint = new GeoPoint();

        try {
            JsonNode vnode = (JsonNode) spool.get("VehicleCoordinate");

            String Latitude = vnode.get("Latitude").toString().replace(AppUtils.anyTypeMarker, "");
            double latval = Double.parseDouble(Latitude);
            geoPoint.setLatitude(latval);
            String Longitude = vnode.get("Longitude").toString().replace(AppUtils.anyTypeMarker, "");
            double lngval = Double.parseDouble(Longitude);
            geoPoint.setLongitude(lngval);
            result.setLocation(geoPoint);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleLocationTimestamp = spool.get("VehicleLocationTimestamp").toString().replace(AppUtils.anyTypeMarker, "");
            VehicleLocationTimestamp = AppUtils.parseDate(VehicleLocationTimestamp);
            result.setExpiresAt(VehicleLocationTimestamp);
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        try {
            String ResStatusInt = spool.get("ResStatusInt").toString().replace(AppUtils.anyTypeMarker, "");
            result.setTitle(ResStatusInt);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String RefreshRateSeconds = spool.get("RefreshRateSeconds").toString().replace(AppUtils.anyTypeMarker, "");
            int RefreshRateSecondsInt = Integer.parseInt(RefreshRateSeconds);
            result.setCount(RefreshRateSecondsInt);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String SuppressBlankVehicleMessage = spool.get("SuppressBlankVehicleMessage").toString().replace(AppUtils.anyTypeMarker, "");
            boolean SuppressBlankVehicleMessageBool = Boolean.parseBoolean(SuppressBlankVehicleMessage);
            result.setFeatured(SuppressBlankVehicleMessageBool);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String SuppressBlankDriverMessage = spool.get("SuppressBlankDriverMessage").toString().replace(AppUtils.anyTypeMarker, "");
            boolean SuppressBlankDriverMessageBool = Boolean.parseBoolean(SuppressBlankDriverMessage);
            result.setHidden(SuppressBlankDriverMessageBool);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String activityIndicatorMessage = spool.get("activityIndicatorMessage").toString().replace(AppUtils.anyTypeMarker, "");
            result.setTag(activityIndicatorMessage);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String offerToCancelRide = spool.get("offerToCancelRide").toString().replace(AppUtils.anyTypeMarker, "");
            boolean offerToCancelRideBool = Boolean.parseBoolean(offerToCancelRide);
            result.pinned = offerToCancelRideBool;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String cancelRidePromptText = spool.get("cancelRidePromptText").toString().replace(AppUtils.anyTypeMarker, "");
            result.caption = cancelRidePromptText;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehiclePlateNo = spool.get("VehiclePlateNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.note = VehiclePlateNo;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleSpeedMetersPerSecond = spool.get("VehicleSpeedMetersPerSecond").toString().replace(AppUtils.anyTypeMarker, "");
            int VehicleSpeedMetersPerSecondInt = Integer.parseInt(VehicleSpeedMetersPerSecond);
            result.rank = VehicleSpeedMetersPerSecondInt;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleCourseDegrees = spool.get("VehicleCourseDegrees").toString().replace(AppUtils.anyTypeMarker, "");
            int VehicleCourseDegreesInt = Integer.parseInt(VehicleCourseDegrees);
            result.pageCount = VehicleCourseDegreesInt;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverPhotoIsAvailable = spool.get("DriverPhotoIsAvailable").toString().replace(AppUtils.anyTypeMarker, "");
            boolean DriverPhotoIsAvailableBool = Boolean.parseBoolean(DriverPhotoIsAvailable);
            result.archived = DriverPhotoIsAvailableBool;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleLocationTimestampUtc = spool.get("VehicleLocationTimestampUtc").toString().replace(AppUtils.anyTypeMarker, "");
            VehicleLocationTimestampUtc = AppUtils.parseDate(VehicleLocationTimestampUtc);
            result.createdAt = VehicleLocationTimestampUtc;
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        return result;
    }


    // "Home" and "Work" always come first; placeholders are made when the reply has none.
    public SavedLocationsResult parseSavedLocations(JsonNode spool) {
        SavedLocationsResult route = new SavedLocationsResult();

        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        route.setResultCode(resultCode);

        String resultDescription = spool.get("ResultDescription").toString().replace(AppUtils.anyTypeMarker, "");
        route.setResultDescription(resultDescription);
        ArrayList<TravelLocation> locations = new ArrayList<TravelLocation>();
        route.setLocations(locations);


        JsonNode linkEnt = (JsonNode) spool.get("Locations");
        int item_size = linkEnt.size();
        TravelLocation workLoc = null;
        TravelLocation homeLoc = null;
        for (int i = 0; i < item_size; i++) {
            TravelLocation loc = AppUtils.createEmptyBooking();
            loc = readLocation((JsonNode) linkEnt.get(i));
            if (loc.getLabel().equals("Home"))
                homeLoc = loc;
            else if (loc.getLabel().equals("Work")) {
                workLoc = loc;
            } else
                locations.add(loc);
        }
        if (workLoc == null) {
            workLoc = AppUtils.createEmptyBooking();
            workLoc.setLabel("Work");
        }
        if (homeLoc == null) {
            homeLoc = AppUtils.createEmptyBooking();
            homeLoc.setLabel("Home");
        }

        locations.add(0, workLoc);
        locations.add(0, homeLoc);

        AppUtils.savedLocations = route;
        return route;
    }


    public EntryListSection parseAirlines(JsonNode spool) {
        EntryListSection obj = new EntryListSection();
        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        obj.setResultCode(resultCode);
        String resultDescription = spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        obj.setResultDescription(resultDescription);
        ArrayList<Airline> alerts = new ArrayList<Airline>();
        try {
            JsonNode tub = (JsonNode) spool.get("AirlinesList");
            int item_size = tub.size();
            for (int i = 0; i < item_size; i++) {
                Airline alert = new Airline();
                JsonNode p = (JsonNode) tub.get(i);
                try {
                    alert.setCode(p.get("AirlineCodeIATA").toString().replace(AppUtils.anyTypeMarker, ""));
                } catch (Exception e) {
                }
                try {
                    alert.setName(p.get("AirlineName").toString().replace(AppUtils.anyTypeMarker, ""));
                } catch (Exception e) {
                }
                alerts.add(alert);
            }
            obj.setEntries(alerts);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        obj.setEntries(alerts);

        return obj;

    }

    public PaymentMethodsResponse parsePaymentMethods2(JsonNode spool) {
        PaymentMethodsResponse responseObj = new PaymentMethodsResponse();
        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        responseObj.setResultCode(resultCode);
        String resultDescription = spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        responseObj.setResultDescription(resultDescription);
        ArrayList<PaymentMethod> alerts = new ArrayList<PaymentMethod>();
        responseObj.setPaymentMethods(alerts);

        JsonNode methods = (JsonNode) spool.get("UserPaymentMethods");
        try {
            alerts = parsePaymentMethods(methods);
            responseObj.setPaymentMethods(alerts);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        AppUtils.cards = alerts;
        return responseObj;

    }


    public LocationList parseLocationList(JsonNode spool) {
        LocationList res = new LocationList();
        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        res.setResultCode(resultCode);
        String resultDescription = spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        res.setResultDescription(resultDescription);

        try {
            JsonNode tub = (JsonNode) spool.get("Locations");
            int item_size = tub.size();
            ArrayList<TravelLocation> routePoints = new ArrayList<TravelLocation>();

            for (int i = 0; i < item_size; i++) {
                TravelLocation loc = AppUtils.createEmptyBooking();
                JsonNode routePoint = (JsonNode) tub.get(i);
                loc = readLocation(routePoint);
                routePoints.add(loc);
            }
            res.setLocations(routePoints);
        } catch (Exception e) {

        }
        return res;

    }

    public RateList parseVehicles2(JsonNode spool) {
        RateList responseObj = new RateList();
        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        responseObj.setResultCode(resultCode);
        String resultDescription = spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        responseObj.setResultDescription(resultDescription);

        ArrayList<TrackedPoint> trackedPoints = new ArrayList<TrackedPoint>();
        responseObj.setRates(trackedPoints);

        try {
            JsonNode methods = (JsonNode) spool.get("Vehicles");
            responseObj.setRates(parseVehicles(methods));
        } catch (Exception e) {
            AppUtils.logException(e);
            responseObj.setRates(trackedPoints);
        }


        return responseObj;

    }

    public ItemGroup parseMeetPoints(JsonNode spool) {
        ItemGroup res = new ItemGroup();

        try {
            String TarifAdi = spool.get("DefaultMeetPointCode").toString().replace(AppUtils.anyTypeMarker, "");
            res.setLabel3(TarifAdi);
        } catch (Exception e) {
        }


        try {
            JsonNode tub = (JsonNode) spool.get("MeetPointsList");
            ArrayList<KeyValuePair> items = new ArrayList<KeyValuePair>();
            int item_size = tub.size();

            for (int i = 0; i < item_size; i++) {

                KeyValuePair item = new KeyValuePair();
                JsonNode giftcard = (JsonNode) tub.get(i);

                try {
                    String Key = giftcard.get("Code").toString().replace(AppUtils.anyTypeMarker, "");
                    item.setKey(Key);
                } catch (Exception e) {
                }

                try {
                    String Value = giftcard.get("Description").toString().replace(AppUtils.anyTypeMarker, "");
                    item.setValue(Value);
                } catch (Exception e) {
                }

                items.add(item);
            }

            res.setItems(items);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return res;
    }


    public ChoiceSection parseSessionResponse(JsonNode spool) {
        ChoiceSection obj = new ChoiceSection();
        int resultCode = Integer.parseInt(spool.get("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        obj.setResultCode(resultCode);
        String resultDescription = spool.get("ResultDescription").toString().replace(AppUtils.anyTypeMarker, "");
        obj.setResultDescription(resultDescription);
        ArrayList<ProviderInfo> profiles = new ArrayList<ProviderInfo>();
        obj.setChoices(profiles);

        try {
            String sessionToken = spool.get("sessionToken").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setHeading(sessionToken);
        } catch (Exception e) {
        }
        try {
            String loggedInAsGuest = spool.get("loggedInAsGuest").toString().replace(AppUtils.anyTypeMarker, "");
            boolean loggedInAsGuestBool = Boolean.parseBoolean(loggedInAsGuest);
            obj.setEnabled(loggedInAsGuestBool);
        } catch (Exception e) {
        }
        try {
            String profileType = spool.get("profileType").toString().replace(AppUtils.anyTypeMarker, "");
            int profileTypeInt = Integer.parseInt(profileType);
            obj.setLevel(profileTypeInt);
        } catch (Exception e) {
        }
        try {
            String bookerId = spool.get("bookerId").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setPrefix(bookerId);
        } catch (Exception e) {
        }

        try {
            String passwordChangeRequired = spool.get("passwordChangeRequired").toString().replace(AppUtils.anyTypeMarker, "");
            boolean passwordChangeRequiredBool = Boolean.parseBoolean(passwordChangeRequired);
            obj.setSelected(passwordChangeRequiredBool);
        } catch (Exception e) {
        }

        try {
            JsonNode tub = (JsonNode) spool.get("linkedProfiles");
            int item_size = tub.size();
            for (int i = 0; i < item_size; i++) {
                ProviderInfo profile = new ProviderInfo();

                JsonNode p = (JsonNode) tub.get(i);
                try {
                    String name = p.get("profileId").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setName(name);
                } catch (Exception e) {
                }
                try {
                    String replyText = p.get("firstName").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setStreet(replyText);
                } catch (Exception e) {
                }
                try {
                    String lastName = p.get("lastName").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setCity(lastName);
                } catch (Exception e) {
                }
                try {
                    String emailAddress = p.get("emailAddress").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setZip(emailAddress);
                } catch (Exception e) {
                }
                try {
                    String locationsAccessLevel = p.get("locationsAccessLevel").toString().replace(AppUtils.anyTypeMarker, "");
                    int locationsAccessLevelInt = Integer.parseInt(locationsAccessLevel);
                    profile.setCount(locationsAccessLevelInt);
                } catch (Exception e) {
                }
                try {
                    String billingAccessLevel = p.get("billingAccessLevel").toString().replace(AppUtils.anyTypeMarker, "");
                    int billingAccessLevelInt = Integer.parseInt(billingAccessLevel);
                    profile.setRating(billingAccessLevelInt);
                } catch (Exception e) {
                }
                profiles.add(profile);

            }
            obj.setChoices(profiles);
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        try {
            JsonNode brandnode = (JsonNode) spool.get("brandEntity");
            obj.detail = readEntity(brandnode);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String hourlyDisclaimer = spool.get("hourlyDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setSuffix(hourlyDisclaimer);
        } catch (Exception e) {
        }

        try {
            String transferDisclaimer = spool.get("transferDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setTooltip(transferDisclaimer);
        } catch (Exception e) {
        }


        return obj;

    }

}
