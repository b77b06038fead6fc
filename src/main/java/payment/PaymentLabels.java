package payment;

import android.content.Context;

import app.booking.xml.DataCache;
import app.model.VehicleOption;

import com.tornelix.groundapp.shuttleexpress.R;

/**
 * Names of the payment method types (the web service's PaymentMethodType codes). The provider's own names
 * (its payment method configs) come first, the app's names (R.array.payment_method_labels, by code) after them.
 * A payment method type's id is its code.
 */
public class PaymentLabels {

    private static final int CREDIT_CARD = 1;

    public static int getCreditCardType(Context context) {
        return CREDIT_CARD;
    }

    public static String getLabelForType(Context context, int type) {
        for (VehicleOption methodType : DataCache.getInstance(context).getPaymentMethodTypes()) {
            if (methodType.getType() == type)
                return methodType.getName();
        }
        String[] labels = context.getResources().getStringArray(R.array.payment_method_labels);
        return type > 0 && type < labels.length ? labels[type] : labels[0];
    }

    // The code of the payment method type with this name; 0 when none has it
    public static int getIdForLabel(Context context, String label) {
        for (VehicleOption methodType : DataCache.getInstance(context).getPaymentMethodTypes()) {
            if (methodType.getName().equalsIgnoreCase(label))
                return methodType.getType();
        }
        String[] labels = context.getResources().getStringArray(R.array.payment_method_labels);
        for (int type = 1; type < labels.length; type++) {
            if (labels[type].equalsIgnoreCase(label))
                return type;
        }
        return 0;
    }
}
