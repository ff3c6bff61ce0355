/*
 * Checks how UserManager's listener callbacks split server outcomes: a reply whose header code is
 * not 200 still goes to onResult, while a failed connection goes to onError with a message and no
 * result.
 */
package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.telterix.beans.GetAddressReturnBean;
import com.telterix.beans.VersionNumberReturnBean;
import com.telterix.business.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest extends AppTestSupport {

    @Test
    public void anAnswerOtherThan200StillReachesOnResult() throws Exception {
        // One-element arrays let the anonymous listener, which can only capture effectively final
        // locals, pass its result back to the test.
        final GetAddressReturnBean[] answer = new GetAddressReturnBean[1];
        final String[] error = new String[1];
        UserManager.deleteAddressRequest("999", new UserManager.RequestGetAddressResultListener() {
            @Override
            public void onResult(GetAddressReturnBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String err) {
                error[0] = err;
            }
        });
        // The condition is met once either callback has stored a value, so the assertions below
        // also catch a call that went to the wrong callback.
        waitFor(() -> answer[0] != null || error[0] != null);
        assertNull(error[0]);
        // A 404 header shows the non-200 reply was parsed into a bean and not turned into an
        // error.
        assertEquals(404, answer[0].header.code);
        assertNotNull(answer[0].header.message);
    }

    @Test
    public void aRefusedConnectionReachesOnErrorWithItsMessage() throws Exception {
        // Stopping the server first makes the checkVersion request fail to connect.
        server.stop();
        final VersionNumberReturnBean[] answer = new VersionNumberReturnBean[1];
        final String[] error = new String[1];
        UserManager.checkVersion(new UserManager.RequestGetVersionNameResultListener() {
            @Override
            public void onResult(VersionNumberReturnBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String err) {
                error[0] = err;
            }
        });
        waitFor(() -> answer[0] != null || error[0] != null);
        assertNull(answer[0]);
        assertNotNull(error[0]);
    }
}
