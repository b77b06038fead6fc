/*
 * Fetches a flight-status XML document from a URL and copies what it finds into public fields:
 * result status and message, airline and flight numbers, code-share details, a localized flight
 * status, departure and arrival airport details, and lists of departure and arrival times. The
 * constructor only stores the URL and prepares empty airports and lists; load then reads the
 * document once with a pull parser. Many tags share names across sections, so load tracks the
 * current section in a string and routes each tag by it, building one FlightTime per DateTime
 * element and filing it under departures or arrivals. The Context passed to load supplies
 * localized labels from string resources.
 */
package app.model;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.tornelix.groundapp.shuttleexpress.R;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class FlightInfoLoader {
    public boolean loaded = false;
    /**
     * statusCode and resultMessage stay null unless the document contains ResultCode and
     * ResultMessage elements.
     */
    public  String statusCode;
    public  String resultMessage;
    /**
     * resultStatus holds the name of the OK or Error tag exactly as written in the document;
     * flightStatus starts as the literal "Unknown" and becomes a localized label only when a
     * recognized status tag is read.
     */
    public String resultStatus,flightStatus;
    public String airlineCode,flightNumber,aircraftType;
    public Airport departure,arrival;
    public String airlineName;
    /**
     * Filled in document order, one entry per DateTime element within the matching section.
     */
    public ArrayList<FlightTime> departures,arrivals;
    /**
     * Switched on by the first CodeShare start tag and never switched back during a load, so every
     * FlightNumber, AirlineCode and AirlineName after it fills the code-share fields instead of
     * the main ones.
     */
    public boolean codeShare = false;
    public String codeShareAirlineCode,codeShareAirlineName,codeShareFlightNumber;
    String url;


    /**
     * One time entry read from a DateTime element; its fields stay null unless their tags appear,
     * except label, which load fills with the actual-time text when no label tag was seen.
     */
    public class FlightTime
    {
        public String date;
        public String time;
        public String timeKind;
        public String local;
        public String label;
        public String dataSource;
    }

    public class Airport
    {
        /**
         * All fields start as empty strings, so an airport missing from the document, or missing
         * one of its tags, reads as empty text rather than null.
         */
        public Airport()
        {
            code = "";
            name = "";
            city = "";
            state = "";
            country = "";
            terminal = "";
            gate = "";
            baggage = "";
        }
        public String code;
        public String name;
        public String city;
        public String state;
        public String country;
        public String terminal;
        public String gate;
        public String baggage;
    }
    /**
     * Only stores the URL; nothing is fetched until load is called.
     */
    public FlightInfoLoader(String xmlUrl)
    {
        flightStatus = "Unknown";
        departure = new Airport();
        arrival = new Airport();
        departures = new ArrayList<FlightTime>();
        arrivals = new ArrayList<FlightTime>();
        this.url = xmlUrl;
    }
    /**
     * Opens the URL, streams the XML through a pull parser and fills this object's fields as tags
     * arrive, matching tag names case-insensitively. It makes a network request, so on Android it
     * must run off the main thread. Calling it twice on one instance appends to the existing
     * departures and arrivals lists and keeps codeShare as the first call left it.
     */
    public void load(Context context) throws Exception {

        InputStream stream = null;
        try {
            // Remembers the most recent section start tag so that tags shared by departure and
            // arrival, such as AirportCode or Gate, reach the right Airport. It is cleared only at
            // the end of a Departure or Arrival element, so ResultStatus or FlightStatus stays
            // current until one of those begins.
            String lastSection = "";
            // 0 while reading departure times, 1 while reading arrival times
            int tabIndex = 0;
            XmlPullParser pullParser = null;
            FlightTime flightTime = null;
            URL urlObj = new URL(url);
            Log.e("Flight URL",url);
            pullParser = Xml.newPullParser();
            // The stream is captured in the assignment so the finally block can close it; a null
            // encoding lets the parser detect the encoding from the document.
            pullParser.setInput(stream = urlObj.openConnection().getInputStream(), null);
            int event = pullParser.getEventType();
            // Each continue inside the switch jumps to this loop's update, which calls next(), so
            // it acts like break here. Tags read with nextText() leave the parser on their own end
            // tag, so those end tags are stepped over and never reach the END_TAG case.
            for (; event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {

                switch(event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String pullStartTag = pullParser.getName();
                        if (pullStartTag.equalsIgnoreCase("ResultStatus")) {
                            lastSection = "ResultStatus";
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("OK") && lastSection.equalsIgnoreCase("ResultStatus")
                                || pullStartTag.equalsIgnoreCase("Error") && lastSection.equalsIgnoreCase("ResultStatus")) {
                            // Reached only while ResultStatus is the current section; for example,
                            // a ResultStatus element containing an empty Ok tag stores "Ok" as
                            // written.
                            resultStatus = pullStartTag;
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("ResultCode")) {
                            statusCode = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("ResultMessage")) {
                            resultMessage = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("FlightNumber")) {
                            // Before any CodeShare tag this fills flightNumber; after it,
                            // codeShareFlightNumber.
                            if (codeShare)
                                codeShareFlightNumber = pullParser.nextText();
                            else
                                flightNumber = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("AirlineCode")) {
                            if (codeShare)
                                codeShareAirlineCode = pullParser.nextText();
                            else
                                airlineCode = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("AirlineName")) {
                            if (codeShare)
                                codeShareAirlineName = pullParser.nextText();
                            else
                                airlineName = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("CodeShare")){
                            codeShare = true;
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("AircraftType")){
                            aircraftType = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("FlightStatus")){
                            lastSection = "FlightStatus";
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("InAir") && lastSection.equalsIgnoreCase("FlightStatus")){
                            // Status tags count only inside the FlightStatus section and map to
                            // localized resource strings; Arrived and Landed give the same label,
                            // while OutGate stores the raw tag name. A Scheduled tag therefore
                            // sets flight status here but a time label inside Departure or
                            // Arrival.
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_InAir);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Arrived") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Landed);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Departed") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Departed);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Proposed") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Proposed);
                        }
                        else if (pullStartTag.equalsIgnoreCase("OutGate") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = pullStartTag;
                        }
                        else if (pullStartTag.equalsIgnoreCase("InGate") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_AtGate);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Unknown") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Unknown);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Scheduled") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Scheduled);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Landed") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Landed);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Delayed") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Delayed);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Cancelled") && lastSection.equalsIgnoreCase("FlightStatus")){
                            flightStatus = context.getString(R.string.FlightInfo_Text_FlightStatus_Canceled);
                        }
                        else if (pullStartTag.equalsIgnoreCase("Departure")) {
                            lastSection = pullStartTag;
                            tabIndex = 0;
                            continue;
                        } else if (pullStartTag.equalsIgnoreCase("Arrival")) {

                            lastSection = pullStartTag;
                            tabIndex = 1;
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("AirportCode")) {
                            // Outside a Departure or Arrival section the element's text is not
                            // read here, and the TEXT case ignores it.
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.code = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.code = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("AirportName")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.name = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.name = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("CityName")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.city = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.city = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("StateId")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.state = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.state = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("CountryId")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.country = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.country = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("Terminal")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.terminal = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.terminal = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("Gate")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.gate = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.gate = pullParser.nextText();
                            continue;
                        }
                        else if (pullStartTag.equalsIgnoreCase("Baggage")) {
                            if (lastSection.equalsIgnoreCase("Arrival"))
                                arrival.baggage = pullParser.nextText();
                            else if (lastSection.equalsIgnoreCase("Departure"))
                                departure.baggage = pullParser.nextText();
                        }
                        else if (lastSection.equalsIgnoreCase("Arrival") || lastSection.equalsIgnoreCase("Departure")) {
                            // Remaining tags inside a Departure or Arrival section describe time
                            // entries; date, time and the label and kind tags below are expected
                            // inside a DateTime element, which creates the FlightTime they fill.
                            if(pullStartTag.equalsIgnoreCase("DateTime")) {
                                flightTime = new FlightTime();
                            }
                            else if (pullStartTag.equalsIgnoreCase("date")) {
                                flightTime.date = pullParser.nextText();
                            }
                            else if (pullStartTag.equalsIgnoreCase("time")) {
                                flightTime.time = pullParser.nextText();
                            }
                            else if (pullStartTag.equalsIgnoreCase("local")) {
                                // Stores the tag name rather than its content, so a non-null value
                                // only marks that the time is local.
                                flightTime.local = pullStartTag;
                            }
                            else if (pullStartTag.equalsIgnoreCase("Actual")) {
                                String sss = context.getString(R.string.FlightInfo_Text_TimeIsActualTime);
                                flightTime.label = sss;
                            }
                            else if (pullStartTag.equalsIgnoreCase("Scheduled")) {

                                flightTime.label = context.getString(R.string.FlightInfo_Text_TimeIsScheduledTime);
                            }
                            else if (pullStartTag.equalsIgnoreCase("GateTime")) {

                                // GateTime and Estimated become localized text in timeKind, while
                                // RunwayTime and the data-source tags store their tag names as
                                // written.
                                flightTime.timeKind = context.getString(R.string.FlightInfo_Text_TimeIsGateTime);
                            }
                            else if (pullStartTag.equalsIgnoreCase("Estimated")) {

                                flightTime.timeKind = context.getString(R.string.FlightInfo_Text_TimeIsEstimatedTime);
                            }
                            else if (pullStartTag.equalsIgnoreCase("RunwayTime")) {

                                flightTime.timeKind = pullStartTag;
                            }
                            else if (pullStartTag.equalsIgnoreCase("ScheduleData") || pullStartTag.equalsIgnoreCase("FlightViewData")) {

                                flightTime.dataSource = pullStartTag;
                            }

                        }

                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:

                        String pullEndTag = pullParser.getName();
                        // A finished DateTime entry gets the actual-time label when no Actual or
                        // Scheduled tag set one, then goes to departures when tabIndex is 0 or to
                        // arrivals otherwise. For example, a DateTime with Date, Time and
                        // Scheduled children inside Departure adds one departures entry labelled
                        // with the scheduled-time text.
                        if(pullEndTag.equalsIgnoreCase("DateTime") && flightTime != null) {
                            if(flightTime.label == null || flightTime.label == "")
                                flightTime.label = context.getString(R.string.FlightInfo_Text_TimeIsActualTime);
                            if(tabIndex == 0)
                                departures.add(flightTime);
                            else
                                arrivals.add(flightTime);
                            flightTime = null;
                        } else if (pullEndTag.equalsIgnoreCase("Arrival") || pullEndTag.equalsIgnoreCase("Departure")) {




                            // Clearing the section keeps later airport tags from being written to
                            // either Airport.
                            lastSection = "";
                        }
                        break;
                }
            }

        } catch (SocketTimeoutException e) {
            // A timeout is replaced by an exception with a user-facing message; callers see this
            // message rather than the SocketTimeoutException.
            throw new Exception("Connection timeout, please check your internet connection.");
        } catch (Exception e) {
            // Other failures, such as parse or connection errors, reach the caller unchanged.
            throw e;
        } finally {
            // The stream is closed on success and on failure; an IOException from close propagates
            // from load and replaces any exception already in flight.
            if (stream != null)
                stream.close();
        }

    }
}
