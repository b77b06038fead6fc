/*
 * Handles the server's reply to a linked-profile detail request made by VehicleSelectionListener.
 * It either applies the returned booking data to the booking screen or shows the server's message
 * to the user.
 */
package app.booking;

import app.model.BaseResponse;
import app.model.BookingRequest;

import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

class RateCallback implements ServerApi.ResultCallback {

        final VehicleSelectionListener selectionListener;

        RateCallback(VehicleSelectionListener listener) {
            this.selectionListener = listener;
        }

        @Override
        public void onResult(BaseResponse result) {
            // Replies that arrive after the fragment has left its activity are dropped, because
            // every branch below needs that activity.
            if (selectionListener.fragment.getActivity() == null)
                return;

            // Code 999 carries the profile data, code -1 gets no message, and any other code shows
            // the label.
            if (result.getCode() == 999) {
                if (result instanceof BookingRequest) {
                    // Stored globally before applying, because applyLinkedProfile writes the
                    // sorted vehicle list back into AppUtils.paymentSettings.
                    AppUtils.paymentSettings = (BookingRequest) result;
                    selectionListener.applyLinkedProfile((BookingRequest) result);
                }
            }else if (result.getCode() != -1) {
                if (result.getLabel() == null || result.getLabel().isEmpty())
                    AppUtils.showToast(selectionListener.fragment.getActivity(), result.getLabel());
                else
                    AppUtils.showAlert(selectionListener.fragment.getActivity(), "Book Ride", result.getLabel(), null);
            }

        }
    }
