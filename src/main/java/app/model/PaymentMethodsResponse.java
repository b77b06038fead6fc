/*
 * An answer's list of payment methods plus BaseResponse's code and label; the list is null until
 * setPaymentMethods runs.
 */
package app.model;

import java.util.ArrayList;

public class PaymentMethodsResponse extends BaseResponse {
    private ArrayList<PaymentMethod> paymentMethods;

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
