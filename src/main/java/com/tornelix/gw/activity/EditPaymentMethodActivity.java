/*
 * Lets the user type or change a card's number, holder name, postal code and expiry, then sends it
 * to the server as an insert for a new card or an update for a saved one; a saved card can also be
 * deleted after a confirmation. The PaymentMethod being edited is built in onCreate. It gets its
 * expiry from the picker listener and its typed fields in savePaymentMethod. Insert, update and
 * delete all report to savedCallback, which closes the screen with RESULT_OK on success and
 * otherwise shows the server's message.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.booking.xml.DataCache;
import app.model.BaseResponse;
import app.model.FlightResponse;
import app.model.NewPaymentRequest;
import app.model.PaymentMethod;
import app.payment.CreditCardTypes;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.components.DateTimePickerDialog;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.gw.utils.ServiceAutoLogout;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import payment.PaymentLabels;

/**
 * Adds a credit card (extra is_new_payment_method), or edits or deletes the saved card given in the extra
 * payment_method. Returns RESULT_OK when the server has the change.
 */
public class EditPaymentMethodActivity extends AppCompatActivity {

	private EditText cardNumberInput;
	private EditText holderNameInput;
	private EditText zipCodeInput;
	private TextView expDateText;
	/**
	 * Created anew on each tap of the expiry date. expiryDialogListener reads the chosen year and
	 * month from it, so it must be set before that listener runs.
	 */
	private DateTimePickerDialog expiryPicker = null;
	private PaymentMethod paymentMethod = null;
	/**
	 * Defaults to true both here and in the extra lookup, so an Intent without
	 * is_new_payment_method opens the add form.
	 */
	private boolean isNewPaymentMethod = true;
	private String sessionToken = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_payment_method);
		setTitle(R.string.payment_method);
		sessionToken = getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE).getString("SESSION_TOKEN", "");

		cardNumberInput = findViewById(R.id.etCardData);
		holderNameInput = findViewById(R.id.etHolderName);
		zipCodeInput = findViewById(R.id.etZipCode);
		expDateText = findViewById(R.id.tvExpDateData);
		Button deleteButton = findViewById(R.id.btnDeletePaymentMethod);

		isNewPaymentMethod = getIntent().getBooleanExtra("is_new_payment_method", true);
		if (isNewPaymentMethod) {
			paymentMethod = new PaymentMethod();
			// A new card starts with the credit-card type from PaymentLabels and a month and year
			// of 0, which savePaymentMethod treats as no expiry chosen. The holder name is
			// prefilled from the cached user.
			paymentMethod.setType(PaymentLabels.getCreditCardType(this));
			FlightResponse user = DataCache.getInstance(this).getUser();
			holderNameInput.setText(user.getFirstName() + " " + user.getLastName());
			deleteButton.setVisibility(View.GONE);
		} else {
			paymentMethod = (PaymentMethod) getIntent().getSerializableExtra("payment_method");
			cardNumberInput.setText(paymentMethod.getCardNumber());
			holderNameInput.setText(paymentMethod.getHolderName());
			zipCodeInput.setText(paymentMethod.getPostalCode());
			showExpDate();
		}

		expDateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar now = Calendar.getInstance();
				expiryPicker = new DateTimePickerDialog(EditPaymentMethodActivity.this,
						new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1));
				expiryPicker.setLayout(R.layout.card_expired_dialog, expiryDialogListener);
				expiryPicker.show();
			}
		});
		findViewById(R.id.btnSavePaymentMethod).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savePaymentMethod();
			}
		});
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.showConfirmDialog(EditPaymentMethodActivity.this, getString(R.string.confirm_delete_payment_method),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ServerApi.getInstance().deleteUserPaymentMethod(EditPaymentMethodActivity.this, savedCallback,
										"YOUR_API_KEY", sessionToken, paymentMethod.getId());
							}
						}, null);
			}
		});
	}

	private DialogInterface.OnClickListener expiryDialogListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which != DialogInterface.BUTTON_POSITIVE)
				return;
			int year = expiryPicker.getYear();
			int month = expiryPicker.getMonth();
			Calendar now = Calendar.getInstance();
			// The stored month is 1-based (showExpDate subtracts 1) while Calendar.MONTH is
			// 0-based, hence month - 1. In May, Calendar.MONTH is 4: picking 5 in the current year
			// gives 4 >= 4 and is accepted, while picking 4 gives 3 and shows invalid_date. Any
			// later year is accepted.
			if (year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month - 1 >= now.get(Calendar.MONTH))) {
				paymentMethod.setExpMonth(month);
				paymentMethod.setExpYear(year);
				showExpDate();
			} else {
				AppUtils.showAlert(EditPaymentMethodActivity.this, getString(R.string.payment_method), getString(R.string.invalid_date), null);
			}
		}
	};

	private void showExpDate() {
		// Formats day 1 of the stored month, so month 3 is formatted from the first of March of
		// expYear.
		expDateText.setText(AppUtils.expDateFormat.format(
				new GregorianCalendar(paymentMethod.getExpYear(), paymentMethod.getExpMonth() - 1, 1).getTime()));
	}

	private void savePaymentMethod() {
		String cardNumber = cardNumberInput.getText().toString();
		// A saved card comes back masked: its number is checked only when a new one is typed
		if (!cardNumber.contains("*")) {
			// An entry under false holds the error text to show. Otherwise the entry under true
			// holds the card type, which toName turns into a brand name: "2" becomes "MasterCard",
			// and an unknown type becomes "".
			HashMap<Boolean, String> check = AppUtils.validateCardNumber(this, cardNumber, "");
			if (check.containsKey(false)) {
				AppUtils.showAlert(this, getString(R.string.payment_method), check.get(false), null);
				return;
			}
			paymentMethod.setCardType(CreditCardTypes.toName(check.get(true)));
		}
		// Only 0 for both month and year means no date was picked, since the picker listener never
		// stores a past date.
		if (paymentMethod.getExpMonth() == 0 && paymentMethod.getExpYear() == 0) {
			AppUtils.showAlert(this, getString(R.string.payment_method), getString(R.string.enter_date), null);
			return;
		}
		// The typed fields are copied only after both checks pass, though a failed expiry check
		// can still leave a new card type set above.
		paymentMethod.setCardNumber(cardNumber);
		paymentMethod.setHolderName(holderNameInput.getText().toString());
		paymentMethod.setPostalCode(zipCodeInput.getText().toString());

		if (isNewPaymentMethod) {
			NewPaymentRequest request = new NewPaymentRequest();
			request.setApiKey("YOUR_API_KEY");
			request.setSessionToken(sessionToken);
			request.setPaymentMethod(paymentMethod);
			ServerApi.getInstance().insertUserPaymentMethod(this, savedCallback, request);
		} else {
			ServerApi.getInstance().updateUserPaymentMethod(this, savedCallback, "YOUR_API_KEY", sessionToken, paymentMethod);
		}
	}

	private ServerApi.ResultCallback savedCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {
			// 999 is the success code for insert, update and delete alike. On failure the screen
			// stays open so the user can try again.
			if (result.getCode() == 999) {
				setResult(Activity.RESULT_OK);
				finish();
			} else
				AppUtils.showAlert(EditPaymentMethodActivity.this, getString(R.string.payment_method), result.getMessage(), null);
		}
	};

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		ServiceAutoLogout.restartTimer();
	}
}
