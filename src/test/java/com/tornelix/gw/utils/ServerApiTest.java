package com.tornelix.gw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.booking.xml.DataCache;
import app.booking.xml.ErrorMessages;
import app.model.BaseResponse;
import app.model.ChoiceSection;

import org.junit.Test;

/**
 * Checks what ServerApi hands its callbacks: a parsed, typed response with code 999 on success,
 * the server's negative code with a message when it refuses, and -1000 with the local message when
 * nothing answers.
 */
public class ServerApiTest extends StubServerTest {
    private BaseResponse result;

    /**
     * Stores each answer in result; tests clear result first so waitFor can tell that a new answer
     * came.
     */
    private final ServerApi.ResultCallback keep = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse r) {
            result = r;
        }
    };

    @Test
    public void aCallThatSucceedsHandsTheParsedResultToTheCallback() {
        BaseResponse login = emailLogin(PASSWORD);
        assertEquals(999, login.getCode());
        assertTrue(login instanceof ChoiceSection);
        assertFalse(((ChoiceSection) login).getSessionToken().isEmpty());
    }

    @Test
    public void providerAndUserInfoAreKeptWhereTheScreensReadThem() {
        signIn();
        assertEquals("Local Shuttle Express", DataCache.getInstance(context).getProviderName());
        assertEquals("Rita", DataCache.getInstance(context).getUser().getFirstName());
    }

    @Test
    public void anErrorCodeComesBackWithTheServersMessage() {
        BaseResponse login = emailLogin("wrong");
        assertEquals(-401, login.getCode());
        assertFalse(login.getMessage().isEmpty());

        result = null;
        // An unknown session token makes the server refuse the logout with -400.
        ServerApi.getInstance().logout(context, keep, "YOUR_API_KEY", "no-such-token");
        waitFor(() -> result != null);
        assertEquals(-400, result.getCode());
    }

    @Test
    public void noAnswerGivesMinus1000() {
        // Stopping the server before the call leaves the login with nothing to answer it.
        server.stop();
        BaseResponse login = emailLogin(PASSWORD);
        assertEquals(-1000, login.getCode());
        assertEquals(ErrorMessages.getMessage(-1000), login.getMessage());
    }
}
