/*
 * Builds a single-choice dialog from the payment method types cached in DataCache and preselects
 * the "position" argument. A tap turns the chosen type's name into an id with
 * PaymentLabels.getIdForLabel. It then reports the id, type, name and whether the type equals the
 * credit card type to the listener, and dismisses the dialog.
 */
package app.booking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.booking.xml.DataCache;
import app.model.VehicleOption;

import com.tornelix.groundapp.shuttleexpress.R;

import payment.PaymentLabels;

import java.util.ArrayList;

/**
 * Lets the user choose one of the provider's payment method types; argument "position" is the one chosen before.
 */
public class PaymentMethodDialogFragment extends DialogFragment {

    public interface OnPaymentMethodSelectedListener {
        void onPaymentMethodSelected(int id, int type, String name, boolean isCreditCard);
    }

    private OnPaymentMethodSelectedListener listener = null;

    /**
     * This constructor leaves listener null, so a tap only closes the dialog. The framework uses
     * this constructor when it recreates the fragment, so a listener given to the other
     * constructor is lost then.
     */
    public PaymentMethodDialogFragment() {
    }

    public PaymentMethodDialogFragment(OnPaymentMethodSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The copy keeps the indexes used by the click handler in line with the names array built
        // here.
        final ArrayList<VehicleOption> methodTypes = new ArrayList<VehicleOption>(DataCache.getInstance(getActivity()).getPaymentMethodTypes());
        String[] names = new String[methodTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = methodTypes.get(i).getName();
        }
        // With no arguments or no "position" key, the first entry is preselected.
        int position = getArguments() == null ? 0 : getArguments().getInt("position", 0);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.select_payment_method)
                .setSingleChoiceItems(names, position, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VehicleOption methodType = methodTypes.get(which);
                        if (listener != null) {
                            // getIdForLabel finds the id by the type's name, so two types with the
                            // same name give the first one's code, and no match gives 0.
                            listener.onPaymentMethodSelected(PaymentLabels.getIdForLabel(getActivity(), methodType.getName()),
                                    methodType.getType(), methodType.getName(),
                                    methodType.getType() == PaymentLabels.getCreditCardType(getActivity()));
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }
}
