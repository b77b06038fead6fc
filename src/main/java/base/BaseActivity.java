package base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.ServiceAutoLogout;

/**
 * A screen of the app: shows the fragment that createFragment() returns in a container of its own.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);

        // A recreated activity gets its fragment back from the fragment manager
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ServiceAutoLogout.restartTimer();
    }
}
