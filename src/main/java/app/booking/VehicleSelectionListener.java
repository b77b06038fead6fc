/*
 * Reacts to the passenger spinner on the booking fragment. Position 0 books for the signed-in
 * user, position 1 for a blank passenger, and each later position for a linked profile. A linked
 * profile needs a server lookup, and its reply reaches applyLinkedProfile through RateCallback,
 * which fills the name fields and the fare and vehicle lists. State is shared through fields of
 * BookRideFragment and static fields of AppUtils.
 */
package app.booking;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.model.BookingRequest;
import app.model.PlaceSelection;
import app.model.ProviderInfo;

import com.tornelix.gw.utils.AppUtils;

import java.util.Collections;

class VehicleSelectionListener implements AdapterView.OnItemSelectedListener {

    final BookRideFragment fragment;
    final EditText firstNameField, lastNameField;

    VehicleSelectionListener(BookRideFragment fragment, EditText firstNameField, EditText lastNameField) {
        this.fragment = fragment;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
    }

    /**
     * Fills the screen from a linked-profile reply. AppUtils.paymentSettings must already hold
     * that reply, as RateCallback sets it before calling here.
     */
    protected void applyLinkedProfile(BookingRequest result) {
        fragment.passengerName = result.getProvider().getStreet() + ";" + result.getProvider().getCity();
        // The limit -1 keeps a trailing empty part, so "Ann;" splits to ["Ann", ""] and names[1]
        // exists.
        String names[] = fragment.passengerName.split(";", -1);
        firstNameField.setText(names[0]);
        lastNameField.setText(names[1]);
        fragment.bookingOptions.clear();
        fragment.bookingOptions.addAll(result.getFares());
        fragment.paymentMethodTypes.clear();
        fragment.paymentMethodTypes.addAll(result.getVehicles());
        // Sorted by default order, then written back so the shared settings hold the same order as
        // the screen.
        Collections.sort(fragment.paymentMethodTypes, new RateComparator(this));
        AppUtils.paymentSettings.setVehicles(fragment.paymentMethodTypes);

        // For a favorite, the first sorted vehicle becomes the payment method, kept both on the
        // fragment and as the linked profile's method.
        if (fragment.isFavorite && !fragment.paymentMethodTypes.isEmpty()) {
            (fragment.paymentMethodText).setText((fragment.paymentMethodTypes.get(0)).getName());
            fragment.cardInfo = AppUtils.createEmptyCard();
            fragment.cardInfo.setType((fragment.paymentMethodTypes.get(0)).getType());
            AppUtils.linkedProfilePaymentMethod = fragment.cardInfo;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.passengerPosition = position;
        // Positions 0 and 1 discard any loaded linked-profile data by replacing both globals with
        // empty objects.
        if (position == 0) {
            AppUtils.selectedLinkedProfile = new ProviderInfo();
            AppUtils.paymentSettings = new BookingRequest();
            fragment.bookingMode = 2;
            fragment.passengerName = fragment.user.getFirstName() + ";" + fragment.user.getLastName();
            String names[] = fragment.passengerName.split(";", -1);
            firstNameField.setText(names[0]);
            lastNameField.setText(names[1]);
            fragment.refreshRideData();
        } else if (position == 1) {
            AppUtils.selectedLinkedProfile = new ProviderInfo();
            AppUtils.paymentSettings = new BookingRequest();
            fragment.bookingMode = 3;
            firstNameField.setText("");
            lastNameField.setText("");

            // A favorite keeps its passenger name.
            if (!fragment.isFavorite)
            fragment.passengerName = "";
        } else {
            fragment.bookingMode = 1;

            // The spinner has two fixed rows first, so position 2 maps to linkedProfiles index 0.
            AppUtils.selectedLinkedProfile = AppUtils.linkedProfiles.get(position - 2);

            if (AppUtils.selectedLinkedProfile != null) {
                Log.e("LinkedProfile", AppUtils.selectedLinkedProfile.getName() + " " + AppUtils.selectedLinkedProfile.getZip());
            }

            PlaceSelection selection = new PlaceSelection();
            selection.setName("YOUR_API_KEY");
            selection.setCode(fragment.sessionToken);
            selection.setPlace(AppUtils.selectedLinkedProfile);

            // RateCallback handles the reply and calls back into applyLinkedProfile.
            fragment.apiClient.getLinkedProfileDetail(fragment.getActivity(), new RateCallback(this), selection);

        }

        // Cleared at the end of every selection, whatever the position. applyLinkedProfile reads
        // it when the lookup reply is handled.
        fragment.isFavorite = false;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
