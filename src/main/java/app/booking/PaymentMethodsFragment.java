/*
 * Shows the user's saved payment methods and reloads them after an edit succeeds. onCreateView
 * takes the title from the host's action bar, relabels its button as Add, and sets item taps.
 * onActivityCreated registers resultCallback with MyPaymentMethodsActivity, reads the session
 * token and makes the first fetch. Add and a tap both open EditPaymentMethodActivity through the
 * host with request code 1. When the host passes the result to resultCallback, a RESULT_OK fetches
 * the list again, and paymentCallback rebuilds it.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.adapters.PaymentMethodAdapter;
import app.model.BaseResponse;
import app.model.PaymentMethod;
import app.model.PaymentMethodsResponse;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.EditPaymentMethodActivity;
import com.tornelix.gw.activity.MyPaymentMethodsActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

/**
 * The user's saved payment methods; Add and a tap open EditPaymentMethodActivity, whose RESULT_OK reloads the list.
 */
public class PaymentMethodsFragment extends Fragment {

    private final String tag = "PaymentMethodsFragment";
    private ServerApi serviceClient = null;
    private String sessionToken = "";
    /**
     * A new adapter replaces this one on each successful fetch instead of the old one being
     * cleared.
     */
    private PaymentMethodAdapter paymentAdapter = null;
    private ListView listView = null;
    private TextView emptyText = null;

    TextView titleView;
    Button addButton;
    ImageButton backButton;

    public String toString() {
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView();
        titleView = view.findViewById(R.id.tvTopBarTitle);
        addButton = view.findViewById(R.id.btnCancelRide);
        addButton.setText(R.string.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditPaymentMethodActivity.class);
                intent.putExtra("is_new_payment_method", true);
                getActivity().startActivityForResult(intent, 1);
            }
        });
        backButton = view.findViewById(R.id.btnTopBarBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View contentView = inflater.inflate(R.layout.list_view, null);
        listView = contentView.findViewById(android.R.id.list);
        emptyText = contentView.findViewById(R.id.emptyResults);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), EditPaymentMethodActivity.class);
                intent.putExtra("is_new_payment_method", false);
                // The tapped item is passed whole as an extra; this compiles only because
                // PaymentMethod is Serializable or Parcelable.
                intent.putExtra("payment_method", paymentAdapter.getItem(position));
                getActivity().startActivityForResult(intent, 1);
            }
        });
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(R.string.my_payment_methods);
        ((MyPaymentMethodsActivity) getActivity()).setResultListener(resultCallback);

        serviceClient = ServerApi.getInstance();
        SharedPreferences settings = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
        sessionToken = settings.getString("SESSION_TOKEN", "");
        serviceClient.fetchPaymentMethods(getActivity(), paymentCallback, "YOUR_API_KEY", sessionToken, true);
    }

    private ServerApi.ResultCallback paymentCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            if (getActivity() == null)
                return;
            // A code other than 999, or a reply of another type, shows the message and leaves the
            // list as it was.
            if (result.getCode() != 999 || !(result instanceof PaymentMethodsResponse)) {
                AppUtils.showAlert(getActivity(), getString(R.string.my_payment_methods), result.getMessage(), null);
                return;
            }
            // Building a fresh adapter for each reply makes a reload replace the list.
            paymentAdapter = new PaymentMethodAdapter(getActivity(), R.layout.item_select_payment_method);
            for (PaymentMethod paymentMethod : ((PaymentMethodsResponse) result).getPaymentMethods()) {
                paymentAdapter.addItem(paymentMethod);
            }
            listView.setAdapter(paymentAdapter);
            emptyText.setVisibility(paymentAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    private MyPaymentMethodsActivity.ResultCallback resultCallback = new MyPaymentMethodsActivity.ResultCallback() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            // Any other result, such as leaving the edit screen with Back, keeps the list. The
            // request code is not checked, so any RESULT_OK the host passes in triggers a reload.
            if (resultCode == Activity.RESULT_OK)
                serviceClient.fetchPaymentMethods(getActivity(), paymentCallback, "YOUR_API_KEY", sessionToken, true);
        }
    };
}
