package com.tornelix.gw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.booking.xml.ErrorMessages;
import app.model.BaseResponse;
import app.model.ChoiceSection;
import app.model.EmailLoginInput;

import org.junit.Test;

public class ServerApiTest extends StubServerTest {
    private BaseResponse result;

    private final ServerApi.ResultCallback keep = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse r) {
            result = r;
        }
    };

    private BaseResponse login(String password) {
        EmailLoginInput input = new EmailLoginInput();
        input.setApiKey("YOUR_API_KEY");
        input.setEmailAddress(EMAIL);
        input.setUserPassword(password);
        input.setDeviceType(4);
        input.setDeviceId("device-1");
        input.setClientAppVersion("1.0");
        input.setSessionProviderId("1");
        input.setProfileChoice("0");
        result = null;
        ServerApi.getInstance().userLoginWithEmailAddressProfileChoice(context, keep, input);
        waitFor(() -> result != null);
        return result;
    }

    @Test
    public void aCallThatSucceedsHandsTheParsedResultToTheCallback() {
        BaseResponse login = login(PASSWORD);
        assertEquals(999, login.getCode());
        assertTrue(login instanceof ChoiceSection);
        assertFalse(((ChoiceSection) login).getSessionToken().isEmpty());
    }

    @Test
    public void anErrorCodeComesBackWithTheServersMessage() {
        BaseResponse login = login("wrong");
        assertEquals(-401, login.getCode());
        assertFalse(login.getMessage().isEmpty());

        result = null;
        ServerApi.getInstance().logout(context, keep, "YOUR_API_KEY", "no-such-token");
        waitFor(() -> result != null);
        assertEquals(-400, result.getCode());
    }

    @Test
    public void noAnswerGivesMinus1000() {
        server.stop();
        BaseResponse login = login(PASSWORD);
        assertEquals(-1000, login.getCode());
        assertEquals(ErrorMessages.getMessage(-1000), login.getMessage());
    }
}
