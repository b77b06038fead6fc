/*
 * Codes 999, 998, 0, -300 and -9 give an empty string, and a few known failures get fixed text.
 * Any other code gives a generic message with the code in it: 42 gives "An error occurred (code
 * 42)."
 */
package app.booking.xml;

// The text shown for a result code when the web service sends no ResultDescription.
public class ErrorMessages {

    public static String getMessage(int code) {
        switch (code) {
            case 999:
            case 998:
            case 0:
            case -300:
            case -9:
                return "";
            case -1000:
                return "No answer from the server. Please check the connection and try again.";
            case -999:
                return "The server's answer could not be read.";
            case -400:
                return "Your session has ended. Please log in again.";
            case -100:
                return "No rate is available for this ride.";
            case -607:
            case -608:
                return "Password has been reset and emailed.";
            default:
                return "An error occurred (code " + code + ").";
        }
    }
}
