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
    final EditText firstField, secondField;

    VehicleSelectionListener(BookRideFragment fragment, EditText field1, EditText field2) {
        this.fragment = fragment;
        this.firstField = field1;
        this.secondField = field2;
    }

    protected void applyRateResponse(BookingRequest result) {
        fragment.bookingSummary = result.getProvider().getStreet() + ";" + result.getProvider().getCity();
        String source[] = fragment.bookingSummary.split(";", -1);
        firstField.setText(source[0]);
        secondField.setText(source[1]);
        fragment.bookingOptions.clear();
        fragment.bookingOptions.addAll(result.getFares());
        fragment.couponList.clear();
        fragment.couponList.addAll(result.getVehicles());
        Collections.sort(fragment.couponList, new RateComparator(this));
        AppUtils.paymentSettings.setVehicles(fragment.couponList);

        if (fragment.isFavorite && !fragment.couponList.isEmpty()) {
            (fragment.cancelText).setText((fragment.couponList.get(0)).getName());
            fragment.cardInfo = AppUtils.createEmptyCard();
            fragment.cardInfo.setType((fragment.couponList.get(0)).getMaxSeats());
            AppUtils.linkedProfilePaymentMethod = fragment.cardInfo;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int selectedIncidentId, long id) {
        fragment.animationFrame = selectedIncidentId;
        if (selectedIncidentId == 0) {
            AppUtils.selectedLinkedProfile = new ProviderInfo();
            AppUtils.paymentSettings = new BookingRequest();
            fragment.bookingMode = 2;
            fragment.bookingSummary = fragment.accountSettings.getFirstName() + ";" + fragment.accountSettings.getLastName();
            String source[] = fragment.bookingSummary.split(";", -1);
            firstField.setText(source[0]);
            secondField.setText(source[1]);
            fragment.refreshRideData();
        } else if (selectedIncidentId == 1) {
            AppUtils.selectedLinkedProfile = new ProviderInfo();
            AppUtils.paymentSettings = new BookingRequest();
            fragment.bookingMode = 3;
            firstField.setText("");
            secondField.setText("");

            if (!fragment.isFavorite)
            fragment.bookingSummary = "";
        } else {
            fragment.bookingMode = 1;

            AppUtils.selectedLinkedProfile = AppUtils.linkedProfiles.get(selectedIncidentId - 2);

            if (AppUtils.selectedLinkedProfile != null) {
                Log.e("LinkedProfile", AppUtils.selectedLinkedProfile.getName() + " " + AppUtils.selectedLinkedProfile.getZip());
            }

            PlaceSelection selection = new PlaceSelection();
            selection.setName("YOUR_API_KEY");
            selection.setCode(fragment.userId);
            selection.setPlace(AppUtils.selectedLinkedProfile);

            fragment.apiClient.getLinkedProfileDetail(fragment.getActivity(), new RateCallback(this), selection);

        }

        fragment.isFavorite = false;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
