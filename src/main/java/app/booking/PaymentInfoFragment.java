/*
 * Lets the user pick how a ride is paid and, for a credit card, enter the card number, expiry and
 * postal code, then returns the choice to the launching activity as result extras. onCreateView
 * binds the layout and the custom action bar, and onActivityCreated, which the framework calls
 * after it, fills one working PaymentMethod from the cached method types and the launching
 * intent's extras. The method-type dialog, the saved-methods picker and the expiry picker each
 * write into that shared PaymentMethod and refresh the views. The done button validates card data,
 * sets RESULT_OK with the extras and finishes the activity; a non-card choice also stores its type
 * in shared preferences.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import payment.PaymentLabels;

import app.model.ProviderInfo;
import app.model.BaseResponse;
import app.model.VehicleOption;
import app.model.PaymentMethodsResponse;
import app.model.PaymentMethod;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.EditPaymentMethodActivity;
import com.tornelix.gw.activity.PaymentInfoActivity;
import com.tornelix.gw.components.DateTimePickerDialog;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import app.booking.xml.DataCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import app.adapters.PaymentMethodAdapter;

@SuppressLint("SimpleDateFormat")
public class PaymentInfoFragment extends Fragment {

    /**
     * Returned by toString, which gives this fragment a readable identifier.
     */
    private final String tag = "PaymentInfoFragment";
    private View rootView = null;
    TextView titleView;
    private TextView paymentMethodText = null;
    private EditText cardNumberInput = null;
    private TextView expDateText = null;
    /**
     * First day of the chosen expiry month; the expiry picker opens on it. onActivityCreated sets
     * it to the current month when no expiry was passed in.
     */
    private GregorianCalendar expDate = null;
    private ServerApi billingHelper = null;
    private DataCache userSession = null;
    /**
     * Read from shared preferences in onActivityCreated and sent with each server request for
     * saved payment methods; it is an empty string when nothing is stored.
     */
    private String sessionToken = null;
    private LinearLayout cardLayout=null;
    private LinearLayout expDateLayout = null;
    private LinearLayout paymentMethodLayout = null;
    private DateTimePickerDialog expiryPicker=null;
    /**
     * Working copy of the selection. Every dialog and listener edits this one object, and the done
     * handlers read it to build the result.
     */
    private PaymentMethod paymentMethod = null;
    /**
     * Mirrors whether the card block is shown; validatePaymentInfo rejects input while it is
     * false.
     */
    private boolean cardFieldsVisible = false;
    /**
     * Holds names of selectable method types only, packed from index 0, so slots past enabledCount
     * stay null.
     */
    private String[] methodNames = null;
    /**
     * Indexed by position in the full method list, unlike methodNames, so it lines up with
     * methodDefaults and not with the packed names.
     */
    private int[] methodIds = null;
    private boolean[] methodDefaults = null;
    /**
     * Number of selectable method types. At exactly 1 the method row is not clickable and the tick
     * icon is hidden.
     */
    private int enabledCount = 0;
    Button doneButton;
    private ArrayList<VehicleOption> methodList = null;
    private ImageView tickIcon;
    private ImageView cardTypeIcon;
    private List<String> dialogLabels = new ArrayList<String>();
    private ArrayList<Integer> dialogIds = new ArrayList<Integer>();
    private List<PaymentMethod> paymentMethods = null;
    private PaymentMethodAdapter paymentAdapter = null;
    private Button myMethodsButton = null;
    /**
     * Full card number as typed or loaded. The field itself may show a masked form, so this is the
     * value that gets validated and returned.
     */
    private String cardNumber = "";
    private MenuItem doneMenuItem=null;
    private EditText zipCodeInput = null;
    ImageButton backButton;

    /**
     * Callback contract carrying a saved payment method: its id and type, card brand, default
     * flag, number, holder name, expiry month and year, and postal code.
     */
    public interface PaymentInfoCallback {
        void onPaymentSaved(int paymentMethodId, int paymentMethodType,
                            String cardType, boolean isDefault,
                            String cardNumber, String cardHolderName,
                            int expMonth, int expYear, String postalCode);
    }

    private View.OnClickListener paymentMethodClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // With exactly one selectable type there is nothing to pick from, so a tap does
            // nothing.
            if (enabledCount != 1) {
                PaymentMethodDialogFragment df = new PaymentMethodDialogFragment(methodSelectedCallback);
                Bundle args = new Bundle();
                int mPosition = 0;
                // Finds the list position whose type matches the current method so the dialog
                // opens with that entry preselected; it stays 0 when nothing matches.
                for (int i = 0; i < methodIds.length; i++) {
                    if (paymentMethod.getType() == methodIds[i]) {
                        mPosition = i;
                        break;
                    }
                }
                args.putInt("position", mPosition);
                df.setArguments(args);
                // getActivity() must be attached here; the dialog is shown through the activity's
                // support fragment manager.
                df.show(getActivity().getSupportFragmentManager(),
                        "dialog_payment_method");
            }
        }
    };
    private View.OnClickListener myMethodsClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                paymentMethods = new ArrayList<PaymentMethod>();
                paymentAdapter = new PaymentMethodAdapter(getActivity(),
                        R.layout.item_select_payment_method);
                // With no cached provider info the saved methods come from the server, and
                // paymentCallback shows the picker when the reply arrives.
                if(AppUtils.providerInfo==null || AppUtils.providerInfo==new ProviderInfo()){
                    billingHelper.fetchPaymentMethods(getActivity(), paymentCallback,
                            "2VEi7s0h8n7u0SFe-r7v4eEr2C-l4iDe6n3t-A8p6iDOCr-iCsCsFa4507B970E", sessionToken,
                            true);
                }else{
                    // Otherwise the saved methods cached in AppUtils.paymentSettings are used with
                    // no network call.
                    ArrayList<PaymentMethod> existingCards = AppUtils.paymentSettings.getPaymentMethods();
                    if (existingCards.size() > 0) {
                        paymentMethods.addAll(AppUtils.paymentSettings.getPaymentMethods());
                        showPaymentMethodPicker();
                    } else {
                        AppUtils.showAlert(getActivity(),
                                getActivity().getTitle().toString(),
                                "No Payment Methods", null);
                    }
                }
            } catch (NullPointerException npe) {
                billingHelper.fetchPaymentMethods(getActivity(), paymentCallback,
                        "2VEi7s0h8n7u0SFe-r7v4eEr2C-l4iDe6n3t-A8p6iDOCr-iCsCsFa4507B970E",
                        sessionToken, true);
            }
        }
    };
    private View.OnClickListener expDateClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // A new picker is built on each tap so it opens on the current expDate.
            expiryPicker = createExpiryPicker(expDate);
            expiryPicker.show();
        }
    };
    private DialogInterface.OnClickListener expiryDialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {

                int year = expiryPicker.getYear(); // set on date picker
                // The picker's month is one higher than the 0-based Calendar month, so it is
                // shifted down here and shifted back up when stored.
                int month = expiryPicker.getMonth() - 1;
                // Accepts a later year, or the current year with a month at or after the current
                // one. Example: in May (Calendar.MONTH 4), a picker month of 5 gives 4 and is
                // accepted, while 4 gives 3 and is rejected.
                if (year > Calendar.getInstance().get(Calendar.YEAR)
                        || year == Calendar.getInstance().get(Calendar.YEAR) && month >= Calendar.getInstance()
                        .get(Calendar.MONTH)) {
                    expDate = buildCalendar(year, month);
                    // The PaymentMethod keeps 1-based months, the same form as the
                    // CREDIT_CARD_EXP_MONTH extra.
                    paymentMethod.setExpMonth(month+1);
                    paymentMethod.setExpYear(year);
                    showExpDate(AppUtils.expDateFormat
                            .format(expDate.getTime()));
                } else {
                    AppUtils.showAlert(getActivity(),
                            "Payment Info",
                            getString(R.string.invalid_date),
                            null);
                }
                // The picker is dismissed after the positive button in both cases, including after
                // the invalid-date alert; any failure while dismissing is only logged.
                try {
                    if (expiryPicker != null)
                        expiryPicker.dismiss();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

            }
            try {
                // The negative button just closes the picker and leaves expDate and the stored
                // expiry as they were.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (expiryPicker != null)
                        expiryPicker.dismiss();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    };
    private PaymentMethodDialogFragment.OnPaymentMethodSelectedListener methodSelectedCallback = new PaymentMethodDialogFragment.OnPaymentMethodSelectedListener() {
        @Override
        public void onPaymentMethodSelected(int id, int type,
                                            String name, boolean isCreditCard) {
            // Only id, type and label change here; card fields already on paymentMethod are kept,
            // and the card block is shown or hidden to match the chosen type.
            paymentMethod.setId(id);
            paymentMethod.setType(type);
            paymentMethodText.setText(name);
            setCardFieldsVisible(isCreditCard);
        }
    };
    private ServerApi.ResultCallback paymentCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse baseResponse) {
            // The reply can arrive after the fragment has left its activity; without a context no
            // dialog can be shown, so it is dropped.
            if (getActivity() == null){
                return;
            }
            // Only a status code of 999 is handled as a result; any other code shows an alert with
            // the server message, whose OK button offers to add a method.
            if (baseResponse.getStatusCode() == 999) {
                if( baseResponse instanceof PaymentMethodsResponse ) {
                    // A fresh list and adapter replace earlier results so the picker never shows
                    // entries left from a previous fetch.
                    paymentMethods = new ArrayList<PaymentMethod>();
                    paymentAdapter = new PaymentMethodAdapter(getActivity(),
                            R.layout.item_select_payment_method);
                    PaymentMethodsResponse pmr = (PaymentMethodsResponse) baseResponse;
                    if (pmr.getPaymentMethods().size() > 0) {
                        paymentMethods.addAll(pmr.getPaymentMethods());
                        showPaymentMethodPicker();
                    } else {
                        // An empty list gives an alert whose button opens the add-method screen
                        // through addMethodListener.
                        AppUtils.showAlert(getActivity(),
                                "No Payment Methods", null, addMethodListener);
                    }
                }else {
                    // A successful reply of another type shows a picker holding the AppUtils
                    // default method, appended to the current paymentMethods list.
                    final PaymentMethod paymentMethod = AppUtils.defaultPaymentMethod();
                    paymentMethods.add(paymentMethod);
                    showPaymentMethodPicker();
                }
            } else {
                String dialogTitle = "No Payment Methods";
                String dialogMessage = null;
                // The message is trimmed when present; a null message leaves the alert body empty.
                if (baseResponse.getMessage() != null) {
                    dialogMessage = baseResponse.getMessage().trim();
                }
                AppUtils.showAlert(getActivity(), dialogTitle,
                        dialogMessage, addMethodListener);
            }
        }
    };
    private android.content.DialogInterface.OnClickListener addMethodListener = new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // Add new payment method here
            Intent intent = new Intent();
            // Opens EditPaymentMethodActivity in add mode. It is started on the activity with
            // request code 1, so the result reaches the hosting activity, not this fragment.
            intent.setClass(getActivity(), EditPaymentMethodActivity.class);
            intent.putExtra("is_new_payment_method", true);
            getActivity().startActivityForResult(intent, 1);
        }
    };

    // this is the actual ResultCallback from the main activity
    private PaymentInfoActivity.ResultCallback activityResultCallback =
            new PaymentInfoActivity.ResultCallback() {

                // returns here when|if child activity completes
                @Override
                public void onResult(int requestCode, int resultCode, Intent data) {

                    // Only a successful child result triggers anything: the done action is
                    // replayed, but only once the done menu item has been captured in
                    // onCreateOptionsMenu.
                    if(resultCode==Activity.RESULT_OK) {
                        if (doneMenuItem != null) {
                            onOptionsItemSelected(doneMenuItem);
                        }
                    }

                }
            };

    private DateTimePickerDialog createExpiryPicker(GregorianCalendar date) {
        DateTimePickerDialog d = new DateTimePickerDialog(getActivity(), date);
        // 1st field is resource id of a custom layout xml
        // field 2 is the listener
        d.setLayout(R.layout.card_expired_dialog,
                expiryDialogListener);
        // The caller must call show(); the dialog's buttons report back to expiryDialogListener.
        return d;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows an alert: card
     * number, then the card-number format only when isCardEdit is set, then postal code, then
     * expiry.
     */
    private boolean validatePaymentInfo(boolean isCardEdit) {
        // Returns false without any alert while the card block is hidden or no method exists; the
        // done handlers only call this for card payments.
        if (!cardFieldsVisible || paymentMethod == null) {
            return false;
        }

        if (cardNumber.equals("")) {
            AppUtils.showAlert(getActivity(), "Payment Info",
                    getString(R.string.enter_credit_card_number), null);
            return false;
        } else if(isCardEdit) {
            HashMap<Boolean, String> cardCheck = new HashMap<Boolean, String>();
            // validateCardNumber returns a map keyed by Boolean; a false key carries the error
            // message shown below.
            cardCheck = AppUtils.validateCardNumber(getContext(), cardNumber, paymentMethod.getCardType());
            // A number containing "****" is a masked saved card, so its format check is skipped
            // even when it fails.
            if (cardCheck.containsKey(false) && !cardNumber.contains("****")) {
                AppUtils.showAlert(getActivity(), "Edit Payment Method",
                        cardCheck.get(false), null);
                return false;
            }
        }

        if (zipCodeInput.getText().toString().equals("")) {
            AppUtils.showAlert(getActivity(), "Payment Info",
                    getString(R.string.enter_zipcode), null);
            return false;
        }

        // Expiry counts as missing only when month and year are both 0, the ints read from the
        // intent when no expiry extras were present.
        if ((paymentMethod.getExpMonth()) == 0 && (paymentMethod.getExpYear()) == 0) {
            AppUtils.showAlert(getActivity(), "Payment Info",
                    getString(R.string.enter_date), null);
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_done:
                // The method id is derived from the label on screen, so the label and the id
                // cannot disagree in the result.
                String methodLabel = paymentMethodText.getText().toString();
                paymentMethod.setId(PaymentLabels.getIdForLabel(getActivity(), methodLabel));

                Intent result = null;
                boolean isCardModified=false;
                // The flag decides whether validatePaymentInfo also runs the card-number format
                // check.
                if(paymentMethod.getCardNumber()!=cardNumber)
                {
                    isCardModified=true;
                }
                // Holder name is rebuilt from the signed-in user's first and last names, separated
                // by one space, before validation.
                if (paymentMethod.getId() == PaymentLabels.getCreditCardType(getActivity())) {
                    paymentMethod.setHolderName(userSession.getUser().getFirstName() + " "
                            + userSession.getUser().getLastName());
                    if (!validatePaymentInfo(isCardModified)) {
                        // On a validation failure true is still returned, so the item counts as
                        // handled and the screen stays open with the alert.
                        return true;
                    } else {
                        result = new Intent();
                        // The full number from the cardNumber field is returned, not the masked
                        // text in the input.
                        paymentMethod.setCardNumber(cardNumber);
                        paymentMethod.setPostalCode(zipCodeInput.getText().toString());
                        result.putExtra("CREDIT_CARD_EXP_MONTH", paymentMethod.getExpMonth());
                        result.putExtra("CREDIT_CARD_EXP_YEAR", paymentMethod.getExpYear());
                        result.putExtra("CREDIT_CARD_HOLDER_NAME", paymentMethod.getHolderName());
                        result.putExtra("CREDIT_CARD_NUMBER", paymentMethod.getCardNumber());
                        result.putExtra("CREDIT_CARD_TYPE", paymentMethod.getCardType());
                        result.putExtra("PAYMENT_METHOD_ID", paymentMethod.getId());
                        result.putExtra("PAYMENT_METHOD_TYPE", paymentMethod.getType());
                        result.putExtra("CREDIT_CARD_POSTAL_CODE", paymentMethod.getPostalCode());
                    }
                } else {
                    result = new Intent();
                    result.putExtra("PAYMENT_METHOD_ID", paymentMethod.getId());
                    result.putExtra("PAYMENT_METHOD_TYPE", paymentMethod.getType());
                    // Non-card choices also store their type in a preferences file; commit()
                    // writes it to disk before the activity finishes.
                    SharedPreferences preferences = getActivity()
                            .getSharedPreferences("PREFS_FILE_BOOKRIDE_PAYMENT_INFO",
                                    Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("PAYMENT_METHOD_TYPE",
                            paymentMethod.getType());
                    editor.commit();
                }
                // For a card, result is reached only after validation passed, so it is never null
                // here.
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
                return true;
            default:
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }


    // Runs after the view has been created; the views are already bound here
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment does not ask for an options menu, so the action bar's custom done button is
        // the main way to finish.
        setHasOptionsMenu(false);
        // set actionbar.setTitle

        titleView.setText(R.string.title_payment_info);

        billingHelper = ServerApi.getInstance();

        userSession = DataCache.getInstance(getActivity());
        methodList = new ArrayList<VehicleOption>();
        // Method types start from the DataCache list and are replaced below by the vehicles in
        // AppUtils.paymentSettings when that list exists.
        methodList.addAll(userSession.getPaymentMethodTypes());
        try {
            if (AppUtils.paymentSettings != null) {
                if (AppUtils.paymentSettings.getVehicles() != null) {
                    methodList.clear();
                    methodList.addAll(AppUtils.paymentSettings.getVehicles());
                }
            }
        } catch (NullPointerException e) {
            // When paymentSettings is missing on the way in, the cached types are appended to the
            // list again.
            methodList.addAll(userSession.getPaymentMethodTypes());
        }

        methodNames = new String[methodList.size()];
        methodIds = new int[methodList.size()];
        methodDefaults = new boolean[methodList.size()];
        int enabledIndex = 0; // the enabled method, when it is the only one
        // Example: types [A selectable, B not, C selectable] give names [A, C, null], ids [a, b,
        // c], enabledIndex 2 and enabledCount 2.
        for (int i = 0; i < methodList.size(); i++) {
            if (methodList.get(i).isSelectable()) {
                methodNames[enabledCount] = methodList.get(i).getName();
                enabledIndex = i;
                enabledCount++;
            }
            methodIds[i] = methodList.get(i).getType();
            methodDefaults[i] = methodList.get(i).isCreditCard();
        }

        // With one selectable type its name is shown directly and the tick icon is hidden, as the
        // row cannot be tapped.
        if (enabledCount == 1) {
            tickIcon.setVisibility(View.GONE);
            paymentMethodText.setText(methodNames[0]);
        }
        paymentAdapter = new PaymentMethodAdapter(getActivity(),
                R.layout.item_select_payment_method);
        paymentMethods = new ArrayList<PaymentMethod>();
        // The preferences file name includes the app name, so each build flavour keeps its own
        // session token.
        sessionToken = getActivity().getSharedPreferences(
                "PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("SESSION_TOKEN", "");
        paymentMethod = new PaymentMethod();
        if (enabledCount == 1) {
            try {
                // With one selectable type, its type and label-derived id take the place of
                // whatever the intent passed.
                paymentMethod.setType(methodList.get(enabledIndex).getType());
                paymentMethod.setId(PaymentLabels.getIdForLabel(getActivity(), methodList.get(enabledIndex).getName()));
            } catch (IndexOutOfBoundsException e) {

            }
        } else {
            // Every getExtras() call in this method requires the launching intent to carry an
            // extras bundle; getExtras() returns null without one and these calls would throw.
            paymentMethod.setId(getActivity().getIntent().getExtras().getInt("PAYMENT_METHOD_ID"));
            paymentMethod.setType(getActivity().getIntent().getExtras().getInt("PAYMENT_METHOD_TYPE"));
        }
        // Card fields appear only when the type equals the credit-card type reported by
        // PaymentLabels.
        if (paymentMethod.getType() != PaymentLabels.getCreditCardType(getActivity())) {
            setCardFieldsVisible(false);
        } else {
            setCardFieldsVisible(true);
        }
        if (methodList != null) {
            if (!methodList.isEmpty()) {
                // The name comes from the method list when its type is there; with several matches
                // the last one wins, and with none the label set earlier stays.
                for (VehicleOption methodType : methodList) {
                    if (methodType.getType() == paymentMethod.getType()) {
                        paymentMethodText.setText(methodType.getName());
                    }
                }
            } else {
                paymentMethodText.setText(PaymentLabels.getLabelForType(getActivity(), paymentMethod.getType()));
            }
        } else {
            paymentMethodText.setText(PaymentLabels.getLabelForType(getActivity(), paymentMethod.getType()));
        }
        // The remaining card details come from the intent even when the type was picked above;
        // missing extras give false, null or 0.
        paymentMethod.setDefault(getActivity().getIntent().getExtras().getBoolean("CREDIT_CARD_IS_DEFAULT"));
        paymentMethod.setCardType(getActivity().getIntent().getExtras().getString("CREDIT_CARD_TYPE"));
        paymentMethod.setCardNumber(getActivity().getIntent().getExtras().getString("CREDIT_CARD_NUMBER"));
        paymentMethod.setHolderName(getActivity().getIntent().getExtras().getString("CREDIT_CARD_HOLDER_NAME"));
        paymentMethod.setExpYear(getActivity().getIntent().getExtras().getInt("CREDIT_CARD_EXP_YEAR"));
        paymentMethod.setExpMonth(getActivity().getIntent().getExtras().getInt("CREDIT_CARD_EXP_MONTH"));
        paymentMethod.setPostalCode(getActivity().getIntent().getExtras().getString("CREDIT_CARD_POSTAL_CODE"));
        // A stored expiry needs both parts above 0. Example: month 3, year Y gives
        // buildCalendar(Y, 2), the first of March, shown with AppUtils.expDateFormat.
        if (((paymentMethod.getExpMonth()) > 0) && (paymentMethod.getExpYear()) > 0) {
            expDate = buildCalendar(paymentMethod.getExpYear(), paymentMethod.getExpMonth() - 1);
            showExpDate(AppUtils.expDateFormat.format(expDate.getTime()));
        } else {
            // With no stored expiry the picker starts on the current month, but nothing is shown
            // and the stored month and year stay 0, so validation still asks for a date.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            expDate = buildCalendar(currentYear, currentMonth);
        }
        try {
            // A non-empty holder name is treated as an existing saved card; a null holder name
            // throws and is caught below, which skips the prefill.
            if (!paymentMethod.getHolderName().equals("")) {
                if(paymentMethod.getType() == PaymentLabels.getCreditCardType(getActivity())) {
                    // The input shows the masked number while cardNumber keeps the full value;
                    // text containing "***" does not overwrite it in the text watcher.
                    cardNumberInput.setText(maskCardNumber(paymentMethod.getCardNumber()));
                    cardNumber = paymentMethod.getCardNumber();
                    Drawable cardDrawable = AppUtils.getCardTypeDrawable(getActivity(),
                            cardNumber, paymentMethod);
                    if (cardDrawable != null) {
                        cardTypeIcon.setImageDrawable(cardDrawable);
                    } else {
                        cardTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(
                                        R.drawable.cc_blank));
                    }
                    // The field cannot take focus by touch for 250 ms after prefilling, because
                    // gaining focus runs the focus listener that clears the text.
                    cardNumberInput.setFocusableInTouchMode(false);
                    zipCodeInput.setText(paymentMethod.getPostalCode());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cardNumberInput.setFocusableInTouchMode(true);
                        }
                    }, 250);
                }
            }
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Changes only the card block's visibility and the cardFieldsVisible flag; field contents are
     * left as they are, so hiding and reshowing keeps them.
     */
    public void setCardFieldsVisible(boolean isVisible) {
        cardFieldsVisible = isVisible;
        if (isVisible) {
            cardLayout.setVisibility(View.VISIBLE);
        } else {
            cardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * clear() resets every field first, so the result is midnight on day 1 of the month. Month is
     * 0-based: buildCalendar(Y, 0) is January 1 of Y.
     */
    public GregorianCalendar buildCalendar(int year, int month) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar;
    }

    /**
     * Strips any '*' and keeps the last four digits behind " ***". Example: "4111111111111111"
     * gives " ***1111", "****1234" gives " ***1234", and "12" is returned unchanged as "12".
     */
    public String maskCardNumber(String cardNumber) {
        String digits = cardNumber.replace("*","");
        String result = digits;
        if (digits != "") {

            try {
                // Inputs shorter than four characters after stripping are returned without a mask
                // prefix.
                if (digits.length() >= 4) {
                    result = " ***" + digits.substring(digits.length() - 4);
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    //This is the fragments identifier

    @Override
    public String toString() {
        return tag;
    }

    protected void showExpDate(String date) {
        expDateText.setText(date);
        // Focus and the keyboard move to the postal code only when it is still empty, guiding the
        // user to the next missing field.
        if (zipCodeInput.getText().toString().isEmpty()) {
            zipCodeInput.requestFocus();
            AppUtils.showKeyboard(getActivity());
        }
    }


    protected void showPaymentMethodPicker() {
        // Adapter and label lists are cleared first so repeated openings don't add duplicate rows.
        paymentAdapter.clear();
        dialogLabels.clear();
        dialogIds.clear();
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i).getType() == PaymentLabels.getCreditCardType(getActivity())) {
                // Card rows are labelled with the card type and number on two lines; other types
                // use their PaymentLabels label.
                dialogLabels.add(paymentMethods.get(i).getCardType()+"\n"+paymentMethods.get(i).getCardNumber());
            } else {
                dialogLabels.add(PaymentLabels.getLabelForType(getActivity(), paymentMethods.get(i).getType()));
            }
            dialogIds.add(paymentMethods.get(i).getId());
        }
        for (PaymentMethod paymentMethod : paymentMethods) {
            paymentAdapter.addItem(paymentMethod);
        }

        String cancelText = getString(R.string.dialog_cancel);
        Spannable spanTitle = SpannableString.valueOf("" + cancelText);
        // The cancel text is made bold over its whole length.
        spanTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, cancelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.select_payment_method));
        builder.setNeutralButton(spanTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );
        builder.setAdapter(paymentAdapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The tapped saved method is copied field by field into the working
                        // paymentMethod, so the result reflects it.
                        paymentMethod
                                .setId(paymentMethods.get(which)
                                        .getId());
                        paymentMethod
                                .setType(paymentMethods.get(which)
                                        .getType());
                        paymentMethod
                                .setCardType(paymentMethods.get(which)
                                        .getCardType());
                        paymentMethod.setCardNumber(paymentMethods
                                .get(which).getCardNumber());
                        paymentMethod.setHolderName(paymentMethods
                                .get(which).getHolderName());
                        paymentMethod.setExpMonth(paymentMethods
                                .get(which).getExpMonth());
                        paymentMethod.setExpYear(paymentMethods
                                .get(which).getExpYear());
                        paymentMethod.setDefault(paymentMethods
                                .get(which).isDefault());
                        paymentMethod
                                .setPostalCode(paymentMethods
                                        .get(which).getPostalCode());
                        if (paymentMethod.getType() != PaymentLabels
                                .getCreditCardType(getActivity())) {
                            setCardFieldsVisible(false);
                        } else {
                            setCardFieldsVisible(true);
                        }
                        // The label is rebuilt from the type, which keeps the later label-to-id
                        // lookup in the done handler consistent.
                        paymentMethodText.setText(PaymentLabels
                                .getLabelForType(getActivity(),
                                        paymentMethod.getType()));
                        cardNumberInput.setText(maskCardNumber(paymentMethod.getCardNumber()));
                        zipCodeInput.setText(paymentMethod.getPostalCode());
                        // cardNumber gets the stored number so the done handler returns it even
                        // though the input shows a masked form.
                        cardNumber = paymentMethod.getCardNumber();
                        Drawable cardDrawable = AppUtils.getCardTypeDrawable(getActivity(),
                                cardNumber, paymentMethod);
                        if (cardDrawable != null) {
                            cardTypeIcon
                                    .setImageDrawable(cardDrawable);
                        } else {
                            cardTypeIcon
                                    .setImageDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.cc_blank));
                        }
                        // Same expiry rule as in onActivityCreated: both parts must be above 0,
                        // otherwise the picker defaults to the current month.
                        if (((paymentMethod.getExpMonth()) > 0)
                                && ((paymentMethod.getExpYear()) > 0)) {
                            expDate = buildCalendar(
                                    paymentMethod.getExpYear(),
                                    paymentMethod.getExpMonth() - 1);
                            showExpDate(AppUtils.expDateFormat
                                    .format(expDate
                                            .getTime()));
                        } else {
                            Calendar calendar = Calendar
                                    .getInstance();
                            int currentYear = calendar
                                    .get(Calendar.YEAR);
                            int currentMonth = calendar
                                    .get(Calendar.MONTH);
                            expDate = buildCalendar(currentYear,
                                    currentMonth);
                        }
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        // AlertDialog creates its buttons during show(), so the neutral button can only be fetched
        // and resized after this call.
        dialog.show();
        // Getting the resource for the button
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_larger));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_payment_info_menu, menu);
        // Captured so activityResultCallback can replay the done action after a child activity
        // returns.
        doneMenuItem = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //Creating and inflating the fragments view
    //Inflators used to inflate the layout associated with this fragment
    //The ViewGroup that is the parent of the view itself
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the layout's root layout parameters are not applied against
        // a container.
        rootView=inflater.inflate(R.layout.payment_info, null);
        rootView.requestFocus();
        AppUtils.attachHideKeyboardListener(rootView, getActivity());

        AppUtils.updateNavMenuVisibility(rootView, getActivity());

        // The action bar is expected to use a custom view that holds the title, the done button
        // and the back button.
        View actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar().getCustomView();
        AppUtils.attachHideKeyboardListener(actionBar, getActivity());
        titleView = actionBar.findViewById(R.id.tvTopBarTitle);
        // The action bar's btnCancelRide button is relabelled as Done and given the done behaviour
        // below.
        doneButton = actionBar.findViewById(R.id.btnCancelRide);
        doneButton.setText(R.string.done);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the menu_done case in onOptionsItemSelected: validate card data,
                // build the result, finish.
                String methodLabel = paymentMethodText.getText().toString();
                paymentMethod.setId(PaymentLabels.getIdForLabel(getActivity(), methodLabel));

                Intent result = null;
                boolean isCardModified=false;
                if(paymentMethod.getCardNumber()!=cardNumber)
                {
                    isCardModified=true;
                }
                if (paymentMethod.getId() == PaymentLabels.getCreditCardType(getActivity())) {
                    paymentMethod.setHolderName(userSession.getUser().getFirstName() + " "
                            + userSession.getUser().getLastName());
                    // A validation failure leaves the screen open with the alert already shown.
                    if (!validatePaymentInfo(isCardModified)) {
                        return;
                    } else {
                        result = new Intent();
                        paymentMethod.setCardNumber(cardNumber);
                        paymentMethod.setPostalCode(zipCodeInput.getText().toString());
                        result.putExtra("CREDIT_CARD_EXP_MONTH", paymentMethod.getExpMonth());
                        result.putExtra("CREDIT_CARD_EXP_YEAR", paymentMethod.getExpYear());
                        result.putExtra("CREDIT_CARD_HOLDER_NAME", paymentMethod.getHolderName());
                        result.putExtra("CREDIT_CARD_NUMBER", paymentMethod.getCardNumber());
                        result.putExtra("CREDIT_CARD_TYPE", paymentMethod.getCardType());
                        result.putExtra("PAYMENT_METHOD_ID", paymentMethod.getId());
                        result.putExtra("PAYMENT_METHOD_TYPE", paymentMethod.getType());
                        result.putExtra("CREDIT_CARD_POSTAL_CODE", paymentMethod.getPostalCode());
                    }
                } else {
                    result = new Intent();
                    result.putExtra("PAYMENT_METHOD_ID", paymentMethod.getId());
                    result.putExtra("PAYMENT_METHOD_TYPE", paymentMethod.getType());
                    SharedPreferences preferences = getActivity()
                            .getSharedPreferences("PREFS_FILE_BOOKRIDE_PAYMENT_INFO",
                                    Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("PAYMENT_METHOD_TYPE",
                            paymentMethod.getType());
                    editor.commit();
                }
                // For non-card methods the result carries only the id and type extras.
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();

            }
        });


        backButton = actionBar.findViewById(R.id.btnTopBarBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller receives the activity's default
                // result.
                getActivity().finish();
            }
        });

        ((PaymentInfoActivity)getActivity()).setResultListener(activityResultCallback);
        paymentMethodLayout = rootView.findViewById(R.id.llPaymentMethod);
        paymentMethodLayout.setOnClickListener(paymentMethodClickListener);

        cardLayout = rootView.findViewById(R.id.llCreditCardLayout);
        expDateLayout = rootView.findViewById(R.id.llExpDate);
        expDateLayout.setOnClickListener(expDateClickListener);
        tickIcon = rootView.findViewById(R.id.ivTick12_payment_info);
        cardTypeIcon= rootView.findViewById(R.id.ivCreditCardType);
        paymentMethodText = rootView
                .findViewById(R.id.tvCurrentPaymentMethod);
        expDateText = rootView.findViewById(R.id.tvExpDateData);
        myMethodsButton = rootView.findViewById(R.id.btnMyPaymentMethods);
        myMethodsButton.setOnClickListener(myMethodsClickListener);
        zipCodeInput = rootView.findViewById(R.id.etZipCode);
        cardNumberInput = rootView.findViewById(R.id.etCardData);
        cardNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the field so the user types a full number; losing focus
                // shows only the last four characters behind "****".
                if (cardNumberInput.hasFocus()) {
                    cardNumberInput.setText("");
                } else {
                    try {
                        String typed = cardNumberInput.getText().toString();
                        // Example: typing "4111111111111111" and leaving the field shows
                        // "****1111"; typing "12" shows "****12".
                        if (typed.length() < 4) {
                            cardNumberInput.setText("****" + typed);
                        } else {
                            cardNumberInput.setText("****" + typed.substring(typed.length() - 4));
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                }
            }
        });
        cardNumberInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Masked text from focus loss or prefill contains "***" and is ignored, so
                // cardNumber keeps the real digits.
                if(!s.toString().contains("***")) {
                    cardNumber = cardNumberInput.getText().toString();
                }
                try {
                    // The card icon follows the number: a matching card drawable when one is
                    // found, otherwise the blank card image, and blank for an empty number.
                    if(!cardNumber.isEmpty()) {
                        Drawable cardDrawable = AppUtils.getCardTypeDrawable(getActivity(), cardNumber, paymentMethod);
                        if (cardDrawable != null) {
                            cardTypeIcon.setImageDrawable(cardDrawable);
                        } else {
                            cardTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(
                                    R.drawable.cc_blank));
                        }
                    }else{
                        cardTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(
                                R.drawable.cc_blank));
                    }
                } catch (Exception e) {
                    AppUtils.reportException(e);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Without a custom theme the done and my-methods buttons get the dark green pressed
        // background and white text.
        if (!AppUtils.hasCustomTheme) {
            doneButton.setBackground(getActivity().getResources().getDrawable(
                    R.drawable.actionbar_dark_green_button_press));
            doneButton.setTextColor(Color.WHITE);
            myMethodsButton.setBackground(getActivity().getResources().getDrawable(
                    R.drawable.actionbar_dark_green_button_press));
            myMethodsButton.setTextColor(Color.WHITE);
        }

        return rootView;

    }

}
