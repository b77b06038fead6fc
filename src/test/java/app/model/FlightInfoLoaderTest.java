/*
 * Checks that FlightInfoLoader turns a flight status document into its public fields. Each test
 * loads one document from the test resources under /flight through a file: URL. It then compares
 * the parsed fields with expected values, including the lists of departure and arrival times.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightInfoLoaderTest {

  // The flight status service can't be reached: its documents are read from file: URLs.
  private static FlightInfoLoader load(String document) throws Exception {
    // getResource returns null when the document is not under /flight in the test resources, so
    // toString then throws before any loading starts.
    FlightInfoLoader loader = new FlightInfoLoader(FlightInfoLoaderTest.class.getResource("/flight/" + document).toString());
    // Loading needs a Context. Robolectric's application is passed, and the loader's fields are
    // filled before the asserts read them.
    loader.load(RuntimeEnvironment.getApplication());
    return loader;
  }

  @Test
  public void readsFlightWithCodeShare() throws Exception {
    FlightInfoLoader flight = load("codeshare.xml");
    assertEquals("OK", flight.resultStatus);
    assertEquals("AS", flight.airlineCode);
    assertEquals("3310", flight.flightNumber);
    assertTrue(flight.codeShare);
    assertEquals("American Airlines", flight.codeShareAirlineName);
    assertEquals("7512", flight.codeShareFlightNumber);
    assertEquals("In Air", flight.flightStatus);
    assertEquals("Seattle", flight.departure.city);
    assertEquals("C12", flight.departure.gate);
    assertEquals("SFO", flight.arrival.code);
    assertEquals("4", flight.arrival.baggage);

    // The order of the list is checked: index 0 must hold the scheduled entry and index 1 the
    // actual one.
    assertEquals(2, flight.departures.size());
    assertEquals("Scheduled", flight.departures.get(0).label);
    assertEquals("Gate Time", flight.departures.get(0).timeKind);
    assertEquals("Actual", flight.departures.get(1).label);
    assertEquals("08:31", flight.departures.get(1).time);
    assertEquals(1, flight.arrivals.size());
    assertEquals("Estimated", flight.arrivals.get(0).timeKind);
  }

  @Test
  public void readsErrorResult() throws Exception {
    FlightInfoLoader flight = load("error.xml");
    assertEquals("Error", flight.resultStatus);
    assertEquals("404", flight.statusCode);
    assertEquals("No flight found", flight.resultMessage);
    // An error result still sets flightStatus, to "Unknown" rather than leaving it null.
    assertEquals("Unknown", flight.flightStatus);
  }
}
