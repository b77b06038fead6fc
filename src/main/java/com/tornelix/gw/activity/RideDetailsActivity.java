/*
 * Loads one reservation from the server, fills the detail views with it, and shows only the
 * actions whose flags the ride sets. Each action builds a request with the API key, the stored
 * session token and the reservation number, and hands it to ServerApi along with a callback. A
 * successful action marks the result OK, shows a message and reloads the ride, so the views and
 * buttons follow the server's new state. The ride field holds the last loaded ride and is filled
 * only by detailsCallback. The change dialog and changeRide read it. Rating takes two round trips:
 * the rate button fetches the final actions, and the dialog built from them sends the gratuity and
 * rating.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.booking.xml.DataCache;
import app.model.AccountDetails;
import app.model.AccountSummary;
import app.model.BaseResponse;
import app.model.ChangeRideRequest;
import app.model.ContactCard;
import app.model.EmailItineraryRequest;
import app.model.FieldEntry;
import app.model.FlightInfo;
import app.model.FlightListItem;
import app.model.Itinerary;
import app.model.ProviderRequest;
import app.model.RatingEntry;
import app.model.RatingRequest;
import app.model.RatingSection;
import app.model.RatingSubmission;
import app.model.ReviewSummary;
import app.model.RideDetails;
import app.model.RideReviewRow;
import app.model.ServerResponse;
import app.model.SessionInfo;
import app.model.TravelLocation;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This activity shows one ride (extra RES_NO) and the actions its flags allow: cancel, change, e-mail the receipt
 * (to USER_EMAIL or an address typed in), locate the driver, review the ride, gratuity and rating.
 * Returns RESULT_OK once the ride has been acted on.
 */
public class RideDetailsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before the first request, so every later request goes through the same
     * ServerApi instance.
     */
    private ServerApi apiService = null;
    /**
     * Read from the app's private preferences in onCreate; it is an empty string when no
     * SESSION_TOKEN has been stored.
     */
    private String sessionToken = "";
    /**
     * The reservation number from the RES_NO extra; it goes into every request, the title and the
     * driver map intent.
     */
    private String resNo = "";
    /**
     * Stays null until a details response succeeds; showRide, showChangeDialog and changeRide all
     * read it.
     */
    private FlightInfo ride = null;

    private TextView titleView, statusText, pickupTimeText, pickupText, stopsText, dropoffText, vehicleText, passengersText, chargesText, rideFieldsText;
    private Button cancelButton, changeButton, locateButton, rateButton, reviewButton;
    private LinearLayout receiptLayout;
    private EditText receiptEmailInput;

    /**
     * Only status 999 with a FlightListItem counts as success; any other status, or 999 with
     * another response type, goes to showError.
     */
    private ServerApi.ResultCallback detailsCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse response) {
            // The response can arrive after the user has left the screen, so a finishing activity
            // shows no views or dialogs; every callback here repeats this guard.
            if (isFinishing())
                return;
            if (response.getStatusCode() == 999 && response instanceof FlightListItem) {
                ride = ((FlightListItem) response).getRideDetails();
                showRide();
            } else
                showError(response);
        }
    };

    /**
     * A cancel succeeds only with status 999 and an AccountDetails response, whose e-mail goes
     * into the confirmation text.
     */
    private ServerApi.ResultCallback cancelCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse response) {
            if (isFinishing())
                return;
            if (response.getStatusCode() == 999 && response instanceof AccountDetails) {
                // The result is set before the alert, so the caller gets RESULT_OK however the
                // activity closes afterwards; the alert's button is what calls finish.
                setResult(Activity.RESULT_OK);
                AppUtils.showAlert(RideDetailsActivity.this, getString(R.string.cancel_ride),
                        getString(R.string.ride_cancelled, ((AccountDetails) response).getEmail()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
            } else
                showError(response);
        }
    };

    /**
     * The first step of the rate button: the Itinerary it returns describes the gratuity options
     * and rating prompts for showFinalActions.
     */
    private ServerApi.ResultCallback finalActionsCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse response) {
            if (isFinishing())
                return;
            if (response.getStatusCode() == 999 && response instanceof Itinerary)
                showFinalActions((Itinerary) response);
            else
                showError(response);
        }
    };

    // The answer to an action on the ride: its message, then the ride as it is now
    private class ActionCallback implements ServerApi.ResultCallback {
        /**
         * The string resource shown on success; each action creates its own instance with its own
         * message.
         */
        private final int messageId;

        ActionCallback(int messageId) {
            this.messageId = messageId;
        }

        @Override
        public void onResult(BaseResponse response) {
            if (isFinishing())
                return;
            // Unlike the other callbacks, any response type with status 999 counts as success,
            // since the message does not depend on the payload.
            if (response.getStatusCode() == 999) {
                setResult(Activity.RESULT_OK);
                // The alert takes the action bar title, for example "Res# 12345", and has no
                // listener, so the activity stays open.
                AppUtils.showAlert(RideDetailsActivity.this, titleView.getText().toString(), getString(messageId), null);
                // The reload refreshes the status and the button flags, so an action the server no
                // longer allows loses its button.
                loadRide();
            } else
                showError(response);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ride_details);

        // The custom action bar layout replaces the default title and holds the title, back and
        // cancel views.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.ridedetails_actionbar);
        AppUtils.setActionBarBackground(this, getSupportActionBar());

        // These views belong to the action bar's custom view, not to the content layout, so they
        // are looked up on it.
        View actionBar = getSupportActionBar().getCustomView();
        titleView = actionBar.findViewById(R.id.tvTopBarTitle);
        actionBar.findViewById(R.id.btnTopBarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancelButton = actionBar.findViewById(R.id.btnCancelRide);
        cancelButton.setText(R.string.cancel_ride);
        // Hidden until showRide finds the ride cancellable.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only from the confirm dialog's positive button; the null
                // second listener means dismissing does nothing.
                AppUtils.showConfirmDialog(RideDetailsActivity.this, getString(R.string.confirm_cancel_ride), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProviderRequest request = new ProviderRequest();
                        request.setApiKey("YOUR_API_KEY");
                        request.setSessionToken(sessionToken);
                        request.setResNo(resNo);
                        apiService.cancelRide(RideDetailsActivity.this, cancelCallback, request);
                    }
                }, null);
            }
        });

        resNo = getIntent().getStringExtra("RES_NO");
        titleView.setText("Res# " + resNo);
        apiService = ServerApi.getInstance();
        // The preferences file name is "PREFS_FILE" plus the app name, the same file and key
        // SettingsActivity reads.
        sessionToken = getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE).getString("SESSION_TOKEN", "");

        statusText = findViewById(R.id.tvStatus);
        pickupTimeText = findViewById(R.id.tvPickupTime);
        pickupText = findViewById(R.id.tvPickup);
        stopsText = findViewById(R.id.tvStops);
        dropoffText = findViewById(R.id.tvDropoff);
        vehicleText = findViewById(R.id.tvVehicleType);
        passengersText = findViewById(R.id.tvPassengers);
        chargesText = findViewById(R.id.tvCharges);
        rideFieldsText = findViewById(R.id.tvRideFields);
        receiptLayout = findViewById(R.id.llReceipt);
        receiptEmailInput = findViewById(R.id.etReceiptEmail);
        // Pre-fills the receipt address from USER_EMAIL; the user may edit it before sending.
        receiptEmailInput.setText(getIntent().getStringExtra("USER_EMAIL"));

        changeButton = findViewById(R.id.btnChangeRide);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeDialog();
            }
        });
        locateButton = findViewById(R.id.btnLocateDriver);
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen gets the same RES_NO, so it follows the driver of this ride.
                Intent intent = new Intent(RideDetailsActivity.this, LocateMyDriverOnMapActivity.class);
                intent.putExtra("RES_NO", resNo);
                startActivity(intent);
            }
        });
        rateButton = findViewById(R.id.btnRateRide);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProviderRequest request = new ProviderRequest();
                request.setApiKey("YOUR_API_KEY");
                request.setSessionToken(sessionToken);
                request.setResNo(resNo);
                // No dialog opens yet: finalActionsCallback shows it once the server returns the
                // options.
                apiService.getRideFinalActions(RideDetailsActivity.this, finalActionsCallback, request);
            }
        });
        reviewButton = findViewById(R.id.btnReviewRide);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReviewDialog();
            }
        });
        findViewById(R.id.btnEmailReceipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmailItineraryRequest request = new EmailItineraryRequest();
                request.setApiKey("YOUR_API_KEY");
                request.setSessionToken(sessionToken);
                request.setProviderResNo(resNo);
                // The address is taken from the box at click time and trimmed, so edits made after
                // load are used.
                request.setToEmailAddress(receiptEmailInput.getText().toString().trim());
                apiService.requestRideReceipt(RideDetailsActivity.this, new ActionCallback(R.string.receipt_sent), request);
            }
        });

        // Runs last in onCreate, so every view field is assigned before detailsCallback can call
        // showRide.
        loadRide();
    }

    /**
     * Used for the first load and again after every successful action.
     */
    private void loadRide() {
        ProviderRequest request = new ProviderRequest();
        request.setApiKey("YOUR_API_KEY");
        request.setSessionToken(sessionToken);
        request.setResNo(resNo);
        apiService.getRideDetails(this, detailsCallback, request);
    }

    private void showError(BaseResponse response) {
        // A null or blank server message is replaced by a generic text, so the alert is never
        // empty.
        if ((response.getMessage() != null) && (response.getMessage().trim().length() != 0))
            AppUtils.showAlert(this, getString(R.string.ride_details), response.getMessage(), null);
        else
            AppUtils.showAlert(this, getString(R.string.ride_details), "An error occured", null);
    }

    // An airport by its code and name, any other place by its address
    private String describe(TravelLocation location) {
        // A missing location becomes empty text inside the pickup, stop or drop-off label.
        if (location == null)
            return "";
        // A non-empty airport code picks the airport form, code then name; otherwise
        // formatAddressLine builds the address text.
        if (!location.getAirportCode().isEmpty())
            return location.getAirportCode() + " " + location.getAirportName();
        return TravelLocation.formatAddressLine(location);
    }

    private void showRide() {
        statusText.setText(ride.getStatus());
        // A null date leaves the field blank; the pattern gives an abbreviated month, day, year
        // and a 12-hour time with AM or PM in the default locale.
        pickupTimeText.setText(ride.getDate() == null ? "" : new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(ride.getDate()));
        pickupText.setText(getString(R.string.ride_pickup, describe(ride.getPickup())));
        String stops = "";
        // One labelled line per stop; trim removes the last newline, and a ride with no stops gets
        // empty text.
        for (TravelLocation stop : ride.getStops())
            stops += getString(R.string.ride_stop, describe(stop)) + "\n";
        stopsText.setText(stops.trim());
        dropoffText.setText(getString(R.string.ride_dropoff, describe(ride.getDropoff())));
        // The vehicle name comes from the cached vehicle type list, matched by the ride's type id.
        vehicleText.setText(AppUtils.getVehicleTypeName(DataCache.getInstance(this).getVehicleTypes(), ride.getVehicleTypeId()));
        passengersText.setText(getString(R.string.ride_passengers, ride.getPassengerCount()));
        // The currency code comes first, then the total with two decimals.
        chargesText.setText(getString(R.string.ride_charges, ride.getCurrencyCode(), AppUtils.formatDecimal(ride.getEstimatedTotalCharge(), 2)));
        String rideFields = "";
        // Each ride field becomes a "tag: value" line.
        for (FieldEntry field : ride.getRideFields())
            rideFields += field.getTagName() + ": " + field.getFieldValue() + "\n";
        rideFieldsText.setText(rideFields.trim());

        // Visibility is recomputed on every load, so after an action the reload shows or hides
        // each button by the server's current flags.
        changeButton.setVisibility(ride.isEditable() ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(ride.isCancellable() ? View.VISIBLE : View.GONE);
        receiptLayout.setVisibility(ride.isReceiptAvailable() ? View.VISIBLE : View.GONE);
        locateButton.setVisibility(ride.isDriverLocatable() ? View.VISIBLE : View.GONE);
        reviewButton.setVisibility(ride.isReviewable() ? View.VISIBLE : View.GONE);
        rateButton.setVisibility(ride.isFinalActionsAvailable() ? View.VISIBLE : View.GONE);
    }

    // The pickup date and time and the number of passengers; the rest of the ride stays as it is
    private void showChangeDialog() {
        View view = getLayoutInflater().inflate(R.layout.change_ride, null);
        final DatePicker datePicker = view.findViewById(R.id.dpPickupDate);
        final TimePicker timePicker = view.findViewById(R.id.tpPickupTime);
        final EditText passengersInput = view.findViewById(R.id.etPassengers);
        // Starts at the current time and moves to the ride's pickup time only when the ride has
        // one.
        Calendar calendar = Calendar.getInstance();
        if (ride.getDate() != null)
            calendar.setTime(ride.getDate());
        // Calendar and DatePicker both count months from zero, so the month passes straight
        // through.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY gives the 0 to 23 hour the picker expects.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        passengersInput.setText(String.valueOf(ride.getPassengerCount()));
        new AlertDialog.Builder(this)
                .setTitle(R.string.change_ride)
                .setView(view)
                .setPositiveButton(R.string.change_ride, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts from the ride's count; if the typed text is not a whole number,
                        // the parse throws, the exception is logged and this count is sent. For
                        // example, "abc" with a ride of 3 passengers sends 3.
                        int passengers = ride.getPassengerCount();
                        try {
                            passengers = Integer.parseInt(passengersInput.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            AppUtils.logException(e);
                        }
                        // The picker month is zero-based like GregorianCalendar's, and seconds are
                        // left at zero.
                        changeRide(new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute()).getTime(), passengers);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Sends a whole RideDetails in which every field except pickup time and passenger count is
     * copied from the loaded ride, so the rest of the booking goes back as the server gave it.
     */
    private void changeRide(Date pickupTime, int passengers) {
        RideDetails details = new RideDetails();
        details.setPickupDateTime(pickupTime);
        details.setPassengerCount(passengers);
        details.setVehicleType(ride.getVehicleTypeId());
        details.setPickup(ride.getPickup());
        details.setDropoff(ride.getDropoff());
        details.setStops(ride.getStops());
        details.setOptions(ride.getRideFields());
        details.setAdultCount(ride.getAdultCount());
        details.setChildCount(ride.getChildCount());
        details.setBagCount(ride.getBagCount());
        details.setShuttleShareRide(ride.isShuttleShareRide());
        details.setHourlyMinutes(ride.getHourlyMinutes());
        details.setPricingMethod(ride.getPricingMethod());
        details.setResType(ride.getResType());
        details.setPaymentMethod(ride.getPaymentMethod());
        details.setFirstName(ride.getFirstName());
        details.setLastName(ride.getLastName());
        details.setCreditCardNo(ride.getCardNumber());
        details.setCardHolderName(ride.getCardHolderName());
        details.setCardExpMonth(ride.getCardExpMonth());
        details.setCardExpYear(ride.getCardExpYear());
        details.setCardType(ride.getCardType());
        details.setCardPostalCode(ride.getCardPostalCode());
        details.setComments(ride.getComments());
        details.setAuthorizedWaitMinutes(ride.getAuthorizedWaitMinutes());
        details.setPassengerMode(ride.getPassengerMode());
        details.setPassengerProfileId(ride.getPassengerProfileId());
        ChangeRideRequest request = new ChangeRideRequest();
        request.setApiKey("YOUR_API_KEY");
        request.setSessionToken(sessionToken);
        request.setProviderResNo(resNo);
        request.setRideDetails(details);
        // On success ActionCallback shows the changed message and reloads the ride.
        apiService.changeRide(this, new ActionCallback(R.string.ride_changed), request);
    }

    // The provider's review sections, a rating per row
    private void showReviewDialog() {
        // The sections and rows come from the review settings of the cached session.
        ReviewSummary settings = DataCache.getInstance(this).getSession().getReviewSettings();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ArrayList<RatingSection> sections = new ArrayList<RatingSection>();
        final ArrayList<RatingBar> ratingBars = new ArrayList<RatingBar>();
        // Each section adds a title and a RatingSection keyed by its name; each of its rows adds a
        // title, a five-star bar stepping by whole stars, and a RatingEntry with the row's id.
        for (ContactCard designSection : settings.getItems()) {
            TextView sectionTitle = new TextView(this);
            sectionTitle.setText(designSection.getAddress());
            layout.addView(sectionTitle);
            RatingSection section = new RatingSection();
            section.setId(designSection.getName());
            for (RideReviewRow designRow : designSection.getAttachments()) {
                TextView rowTitle = new TextView(this);
                rowTitle.setText(designRow.getTitle());
                layout.addView(rowTitle);
                RatingBar ratingBar = new RatingBar(this);
                ratingBar.setNumStars(5);
                ratingBar.setStepSize(1);
                layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Bars are appended in the same order as the rows, which is how the submit handler
                // pairs them back up.
                ratingBars.add(ratingBar);
                RatingEntry row = new RatingEntry();
                row.setId(designRow.getId());
                section.getRows().add(row);
            }
            sections.add(section);
        }
        new AlertDialog.Builder(this)
                .setTitle(settings.getNotes())
                .setView(layout)
                .setPositiveButton(settings.getTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The nested loops use the same order as the build loop, so a running
                        // index pairs each row with its bar. For example, sections of 2 and 3 rows
                        // take bars 0 and 1, then bars 2 to 4.
                        int i = 0;
                        for (RatingSection section : sections) {
                            // The rating is cast to an int, so with a step of 1 it is the number
                            // of whole stars, 0 to 5.
                            for (RatingEntry row : section.getRows())
                                row.setRating((int) ratingBars.get(i++).getRating());
                        }
                        RatingSubmission submission = new RatingSubmission();
                        // Here the API key goes in the provider id field and the session token in
                        // the user identifier field.
                        submission.setProviderId("YOUR_API_KEY");
                        submission.setUserIdentifier(sessionToken);
                        submission.setProviderResNumber(resNo);
                        submission.setRatingSections(sections);
                        apiService.rideReviewSubmitRatings(RideDetailsActivity.this, new ActionCallback(R.string.review_sent), submission);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    // The gratuity prompt (its buttons or an amount typed in) and the rating prompt of a completed ride
    private void showFinalActions(final Itinerary actions) {
        View view = getLayoutInflater().inflate(R.layout.final_actions, null);
        final RadioGroup gratuityGroup = view.findViewById(R.id.rgGratuity);
        final EditText customGratuityInput = view.findViewById(R.id.etCustomGratuity);
        final RatingBar ratingBar = view.findViewById(R.id.rbRating);
        final EditText commentInput = view.findViewById(R.id.etComment);
        // The gratuity options of all legs are flattened in order; radio buttons are added in the
        // same order, so a button's position maps back to its option.
        final ArrayList<SessionInfo> gratuityButtons = new ArrayList<SessionInfo>();
        String captions = "";
        // With no legs the caption is empty and no gratuity buttons are added.
        if (actions.getLegs() != null) {
            for (AccountSummary item : actions.getLegs()) {
                captions += item.getFirstName() + " " + item.getCity() + "\n";
                if (item.getEntries() != null)
                    gratuityButtons.addAll(item.getEntries());
            }
        }
        ((TextView) view.findViewById(R.id.tvGratuityCaption)).setText(captions.trim());
        for (SessionInfo gratuityButton : gratuityButtons) {
            RadioButton radioButton = new RadioButton(this);
            // A generated id lets check and getCheckedRadioButtonId find the button.
            radioButton.setId(View.generateViewId());
            radioButton.setText(gratuityButton.getToken() + " " + gratuityButton.getUserId());
            gratuityGroup.addView(radioButton);
            // An option marked active is pre-selected; a radio group keeps only one checked, so
            // the last active option wins.
            if (gratuityButton.isActive())
                gratuityGroup.check(radioButton.getId());
        }
        // The custom amount box shows the departure time text of the response as its hint.
        customGratuityInput.setHint(actions.getDepartureTime());
        String ratingTexts = "";
        if (actions.getStops() != null) {
            for (ServerResponse item : actions.getStops())
                ratingTexts += item.getMessage() + "\n";
        }
        ((TextView) view.findViewById(R.id.tvRatingText)).setText(ratingTexts.trim());
        new AlertDialog.Builder(this)
                .setTitle(actions.getStatus())
                .setView(view)
                .setPositiveButton(actions.getDestination(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        double gratuity = 0;
                        // Maps the checked radio id back to its index in the group. With nothing
                        // checked, the id is -1, findViewById returns null and the index is -1, so
                        // no gratuity option is used.
                        int checked = gratuityGroup.indexOfChild(gratuityGroup.findViewById(gratuityGroup.getCheckedRadioButtonId()));
                        if (checked >= 0)
                            gratuity = gratuityButtons.get(checked).getBalance();
                        // A typed amount overrides the selected option; text that does not parse
                        // is logged and the selected amount, or 0, is kept.
                        try {
                            if (customGratuityInput.getText().toString().trim().length() != 0)
                                gratuity = Double.parseDouble(customGratuityInput.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            AppUtils.logException(e);
                        }
                        RatingRequest request = new RatingRequest();
                        request.setApiKey("YOUR_API_KEY");
                        // The provider id comes from a string resource, apart from the API key.
                        request.setProviderId(getString(R.string.PROVIDER_ID));
                        request.setSessionToken(sessionToken);
                        request.setTargetResNo(resNo);
                        request.setGratuity(gratuity);
                        // The rating is cast to an int before it is sent.
                        request.setRating((int) ratingBar.getRating());
                        request.setComment(commentInput.getText().toString());
                        // On success ActionCallback reloads the ride, which can hide the rate
                        // button if the server clears its flag.
                        apiService.submitRideFinalActions(RideDetailsActivity.this, new ActionCallback(R.string.rating_sent), request);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
