/*
 * Signs in against the stub server, opens the company screen, and checks the about link, name and
 * phone it shows.
 */
package com.tornelix.gw.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.StubServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompanyInfoActivityTest extends StubServerTest {

    @Test
    public void theCompanyScreenShowsTheProvider() {
        signIn();
        CompanyInfoActivity company = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        TextView about = (TextView) company.findViewById(R.id.tvCompanyAbout);
        // Waits for the about text to become non-empty. The name and phone are read after it
        // without a wait of their own.
        waitFor(() -> about.getText().length() > 0);
        assertEquals("https://shuttle.example.com/about", about.getText().toString());
        assertEquals("Local Shuttle Express", ((TextView) company.findViewById(R.id.tvCompanyName)).getText().toString());
        assertEquals("5550199", ((TextView) company.findViewById(R.id.tvCompanyPhone)).getText().toString());
    }
}
