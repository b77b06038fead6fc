/*
 * Tests the payment method screens against the stub server: the card list, its editor, and the
 * booking's payment screen. The list's request intent is kept in editorIntent so the editor's
 * result can be handed back by hand. openList signs in and waits for the one seeded card. addCard
 * fills in the number, zip and expiry and presses save, leaving the caller to check the outcome.
 * The tests cover adding and deleting a card, how cards are listed and matched when used, which
 * method a rider may pick, refused dates and numbers, and row reuse in the list.
 */
package com.tornelix.gw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.StubServerTest;

import java.util.Calendar;

import app.booking.xml.DataCache;
import app.model.PaymentMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PaymentMethodsTest extends StubServerTest {
    private MyPaymentMethodsActivity list;
    private ListView cards;
    private Intent editorIntent;

    private void openList() {
        signIn();
        list = Robolectric.buildActivity(MyPaymentMethodsActivity.class).setup().get();
        cards = (ListView) list.findViewById(android.R.id.list);
        // The adapter may still be null when setup returns, so it is part of the wait; the list
        // starts with one seeded card.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
    }

    // The editor the list screen started, with the extras it sent
    private EditPaymentMethodActivity startedEditor() {
        editorIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(EditPaymentMethodActivity.class, editorIntent).setup().get();
    }

    // A new card with this number and this month's expiry, saved
    private EditPaymentMethodActivity addCard(String number) {
        list.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        EditPaymentMethodActivity editor = startedEditor();
        ((EditText) editor.findViewById(R.id.etCardData)).setText(number);
        ((EditText) editor.findViewById(R.id.etZipCode)).setText("10001");
        // Clicking the expiry text opens a date dialog, which is confirmed as it opened, giving
        // the date described above.
        editor.findViewById(R.id.tvExpDateData).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work so the chosen date is in place before saving.
        shadowOf(Looper.getMainLooper()).idle();
        // The save is not awaited. A refused number shows an alert and the editor stays open,
        // which one test checks.
        editor.findViewById(R.id.btnSavePaymentMethod).performClick();
        return editor;
    }

    private void returnResult(EditPaymentMethodActivity editor) {
        waitFor(editor::isFinishing);
        shadowOf(list).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void addAndDeleteACard() {
        openList();
        returnResult(addCard("5555555555554444"));
        waitFor(() -> cards.getAdapter().getCount() == 2);
        assertEquals("************4444", ((PaymentMethod) cards.getAdapter().getItem(1)).getCardNumber());

        // Row 1 is the added card. Deleting it leaves only the seeded card, the one ending in
        // 1111.
        cards.performItemClick(null, 1, 1);
        EditPaymentMethodActivity editor = startedEditor();
        editor.findViewById(R.id.btnDeletePaymentMethod).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        returnResult(editor);
        waitFor(() -> cards.getAdapter().getCount() == 1);
        assertEquals("************1111", ((PaymentMethod) cards.getAdapter().getItem(0)).getCardNumber());
    }

    private String listed(int position) {
        // Builds a fresh row from the adapter, with no recycled view, and reads its details text.
        return ((TextView) cards.getAdapter().getView(position, null, cards).findViewById(R.id.tvPaymentTypeDetails)).getText().toString();
    }

    @Test
    public void aNewCardIsListedByItsBrandAsTheSeededOneAndItsTypeStillPassesWhenTheCardIsUsed() {
        openList();
        returnResult(addCard("5555555555554444"));
        waitFor(() -> cards.getAdapter().getCount() == 2);
        assertEquals("Visa ***1111", listed(0));
        assertEquals("MasterCard ***4444", listed(1));

        // picked on the booking's payment screen and its number typed again: checked against the stored type
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, new Intent().putExtra("PAYMENT_METHOD_TYPE", 1)).setup().get();
        // The screen is opened asking for method type 1. Its saved-methods button offers the cards
        // in a dialog list.
        payment.findViewById(R.id.btnMyPaymentMethods).performClick();
        // Picks item 1, the added card, from the first dialog that has a list.
        shadowOf(dialogWhere(d -> d.getListView() != null)).clickOnItem(1);
        ((EditText) payment.findViewById(R.id.etCardData)).setText("5555555555554444");
        payment.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        // Retyping the number passes the check, and the stored card type comes back in the result.
        assertEquals("MasterCard", shadowOf(payment).getResultIntent().getStringExtra("CREDIT_CARD_TYPE"));
    }

    @Test
    public void theOnlyMethodTheRiderMaySelectIsTheOneChosen() {
        signIn();
        AppUtils.paymentSettings = null; // no rate asked for yet: the provider's payment methods
        DataCache.getInstance(context).getPaymentMethodTypes().iterator().next().setSelectable(false); // no credit card for this rider
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, new Intent().putExtra("PAYMENT_METHOD_TYPE", 1)).setup().get();
        assertEquals("Cash", ((TextView) payment.findViewById(R.id.tvCurrentPaymentMethod)).getText().toString());
        payment.getSupportActionBar().getCustomView().findViewById(R.id.btnCancelRide).performClick();
        // The result holds type 2, not the type 1 asked for, because the first type was made
        // unselectable.
        assertEquals(2, shadowOf(payment).getResultIntent().getIntExtra("PAYMENT_METHOD_TYPE", 0));
    }

    @Test
    public void aCardExpiringInAPastYearIsRefused() {
        signIn();
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, new Intent().putExtra("PAYMENT_METHOD_TYPE", 1)).setup().get();
        payment.findViewById(R.id.llExpDate).performClick();
        // Sets December 1 of last year in the picker; confirming it must bring up the invalid-date
        // alert.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(payment.getString(R.string.invalid_date), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void aRowScrolledOntoAnotherCardShowsThatCardsRadio() {
        openList();
        returnResult(addCard("5555555555554444"));
        waitFor(() -> cards.getAdapter().getCount() == 2);
        // Row 0 is built fresh for the seeded default card and then reused for position 1, as a
        // scrolling list would pass it back.
        View row = cards.getAdapter().getView(0, null, cards);
        ImageView radio = row.findViewById(R.id.ivRadio);
        assertNotNull(radio.getDrawable()); // the seeded card, the default
        // scrolled, the list hands the default card's row to the new card
        cards.getAdapter().getView(1, row, cards);
        // The reused row must lose the radio image rather than keep the previous card's.
        assertNull(radio.getDrawable());
    }

    @Test
    public void anInvalidCardNumberIsRefusedBeforeAnyCall() {
        openList();
        // addCard has already pressed save, so the refusal alert is showing when it returns.
        EditPaymentMethodActivity editor = addCard("4111111111111112");
        assertEquals(editor.getString(R.string.invalid_card_number), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(editor.isFinishing());
    }
}
