/*
 * Checks the profile screen. It loads the signed-in user into its fields, fills occupation, age
 * and gender from a bottom list dialog, saves the edits to the server, and logs out. openProfile
 * treats the screen as loaded once the nickname has text or a toast has shown, so it also serves
 * the test that stops the server. userOnServer reads the user back through UserManager to see what
 * the save stored.
 */
package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.telterix.beans.GetUserReturnBean;
import com.telterix.beans.UserModel;
import com.telterix.business.UserManager;
import com.telterix.ui.AddressesActivity;
import com.telterix.ui.LoginActivity;
import com.telterix.ui.MeInfoActivity;
import com.telterix.utils.DuoLaUtils;
import com.telterix.view.MeInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    private static MeInfoActivity openProfile(String userId) throws Exception {
        signIn(userId);
        MeInfoActivity activity = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.nick_name_et).length() > 0 || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    private static String text(MeInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Tapping the row opens its choice dialog, then the entry at that position is chosen. For
     * example, pick(activity, R.id.sex_rl, 1) takes the second option.
     */
    private static void pick(MeInfoActivity activity, int row, int position) {
        activity.findViewById(row).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_listview)).performItemClick(null, position, position);
    }

    private static UserModel userOnServer(String userId) throws Exception {
        final GetUserReturnBean[] answer = new GetUserReturnBean[1];
        // onError does nothing, so a failed fetch leaves answer[0] null and the wait keeps
        // polling.
        UserManager.getUserRequest(userId, new UserManager.RequestGetUserResultListener() {
            @Override
            public void onResult(GetUserReturnBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String error) {
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0].data;
    }

    @Test
    public void profileShowsTheUserAndSavesThePickedValues() throws Exception {
        MeInfoActivity activity = openProfile("1");
        assertEquals("个人资料", text(activity, R.id.title));
        assertEquals("小哆", text(activity, R.id.nick_name_et));
        assertEquals("单身汪", text(activity, R.id.occupation_tv));
        assertEquals("90后", text(activity, R.id.age_tv));
        assertEquals("男", text(activity, R.id.sex_tv));

        // Picking occupation 3, age 2 and gender 1 is saved as '虎妈', '80后' and '女'. The occupation
        // text changes as soon as the entry is picked.
        pick(activity, R.id.occupation_rl, 3);
        pick(activity, R.id.age_rl, 2);
        pick(activity, R.id.sex_rl, 1);
        ((EditText) activity.findViewById(R.id.nick_name_et)).setText("哆哆");
        assertEquals("虎妈", text(activity, R.id.occupation_tv));
        // right_btn saves the edits, and the '修改成功' toast marks the save as finished.
        activity.findViewById(R.id.right_btn).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        UserModel saved = userOnServer("1");
        assertEquals(1, saved.id);
        assertEquals("哆哆", saved.nickname);
        assertEquals("虎妈", saved.career);
        assertEquals("80后", saved.age);
        assertEquals("女", saved.gender);
        // The mobile was never touched here, so the save must carry it through unchanged.
        assertEquals("13800000000", saved.mobile);
    }

    @Test
    public void addressRowOpensTheAddressesAndReturnCloses() throws Exception {
        MeInfoActivity activity = openProfile("1");
        activity.findViewById(R.id.address_rl).performClick();
        assertEquals(AddressesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.return_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logOutSignsOutForgetsTheUserAndOpensLogin() throws Exception {
        // With a chat login and the server stopped, the profile falls back to that account's
        // nickname and gender.
        JMessageClient.login("哆啦", UserInfo.Gender.female);
        server.stop();
        MeInfoActivity activity = openProfile("1");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("哆啦", text(activity, R.id.nick_name_et));
        assertEquals("女", text(activity, R.id.sex_tv));
        // Logout must clear the chat session so getMyInfo returns null. It must also make the
        // stored local user id read back as an empty string, start LoginActivity and finish.
        activity.findViewById(R.id.lgoout_rl).performClick();
        assertNull(JMessageClient.getMyInfo());
        assertEquals("", DuoLaUtils.getLocalUserId(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aUserIdThatIsNoNumberLeavesTheModelsIdUnset() throws Exception {
        signIn("guest");
        // Nothing is awaited here. The model is built from the view's current state plus the
        // occupation just set. Because 'guest' is not a number, the id stays at the int default 0
        // while the other fields still fill in.
        MeInfoActivity activity = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        MeInfoView view = (MeInfoView) activity.findViewById(R.id.me_info_view);
        view.setOccupationText("其他");
        UserModel model = view.getUpdatedUserInfo();
        assertEquals(0, model.id);
        assertEquals("其他", model.career);
        assertEquals("default", model.avator);
    }
}
