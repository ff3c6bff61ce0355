package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telterix.beans.AddressModel;
import com.telterix.beans.GetAddressListReturnBean;
import com.telterix.beans.GetAddressReturnBean;
import com.telterix.business.UserManager;
import com.telterix.ui.AddAddressActivity;
import com.telterix.ui.AddressesActivity;
import com.telterix.ui.CityListActivity;
import com.telterix.ui.UpdateInfoActivity;
import com.telterix.ui.actor.citysidebar.DatabaseDB;
import com.telterix.ui.actor.citysidebar.MyCityDBHelper;
import com.telterix.view.SwipeListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTestSupport {

    private AddressesActivity openList(String userId) throws Exception {
        signIn(userId);
        final AddressesActivity activity = Robolectric.buildActivity(AddressesActivity.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > 0 || list(activity).getAdapter() != null
                || activity.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static SwipeListView list(Activity activity) {
        return (SwipeListView) activity.findViewById(R.id.lv_addresseslist);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<AddressModel> addressesOnServer() throws Exception {
        final GetAddressListReturnBean[] answer = new GetAddressListReturnBean[1];
        UserManager.queryUserAddressesRequest("1", new UserManager.RequestAddressesListResultListener() {
            @Override
            public void onResult(GetAddressListReturnBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String error) {
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0].data;
    }

    private static <T extends Activity> T startFor(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void listShowsTheUsersAddressesOrTheEmptyView() throws Exception {
        AddressesActivity activity = openList("1");
        SwipeListView list = list(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        assertEquals("张三", text(first, R.id.tv_recipient));
        assertEquals("家", text(first, R.id.tv_orderstatus));
        assertEquals("朝阳区建国路1号", text(first, R.id.tv_addressinfo));
        assertEquals(View.GONE, activity.findViewById(R.id.nodata_layout).getVisibility());

        AddressesActivity empty = openList("2");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, list(empty).getVisibility());
    }

    @Test
    public void slidingARowAndDeletingItRemovesOneAddress() throws Exception {
        AddressesActivity activity = openList("1");
        SwipeListView list = list(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        slideLeft(list, row);
        assertSame(row, list.mPreItemView);
        assertEquals(list.getRightViewWidth(), row.getScrollX());

        row.findViewById(R.id.item_right_del).performClick();
        assertNull(list.mPreItemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("2", ((AddressModel) list.getAdapter().getItem(0)).id);
        List<AddressModel> left = addressesOnServer();
        assertEquals(1, left.size());
        assertEquals("2", left.get(0).id);
    }

    @Test
    public void tappingARowEditsThatAddress() throws Exception {
        AddressesActivity activity = openList("1");
        ListView list = list(activity);
        list.performItemClick(null, 1, 1);
        AddAddressActivity edit = startFor(activity, AddAddressActivity.class);
        assertEquals("编辑地址", text(edit.getWindow().getDecorView(), R.id.title));
        assertEquals("上海", text(edit.getWindow().getDecorView(), R.id.add_addrcity_tv));
        ((EditText) edit.findViewById(R.id.add_receiveer_et)).setText("李四");
        edit.findViewById(R.id.right_btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<AddressModel> addresses = addressesOnServer();
        assertEquals(2, addresses.size());
        assertEquals("2", addresses.get(1).id);
        assertEquals("李四", addresses.get(1).name);
    }

    @Test
    public void addingAnAddressFromTheListShowsItWhenItComesBack() throws Exception {
        AddressesActivity activity = openList("1");
        activity.findViewById(R.id.right_btn).performClick();
        AddAddressActivity add = startFor(activity, AddAddressActivity.class);

        add.findViewById(R.id.add_addrtype_rl).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ((ListView) types.findViewById(R.id.custom_listview)).performItemClick(null, 1, 1);
        assertFalse(types.isShowing());

        add.findViewById(R.id.add_addrcity_rl).performClick();
        CityListActivity cities = startFor(add, CityListActivity.class);
        ((ListView) cities.findViewById(R.id.city_list_listview)).performItemClick(null, 4, 4);
        assertTrue(cities.isFinishing());
        returnResult(cities, add);

        add.findViewById(R.id.add_address_rl).performClick();
        UpdateInfoActivity detail = startFor(add, UpdateInfoActivity.class);
        ((EditText) detail.findViewById(R.id.edit_updateinfo)).setText("西湖区文三路90号");
        detail.findViewById(R.id.right_btn).performClick();
        returnResult(detail, add);

        ((EditText) add.findViewById(R.id.add_receiveer_et)).setText("王五");
        ((EditText) add.findViewById(R.id.add_contactphone_et)).setText("13600000000");
        add.findViewById(R.id.right_btn).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        returnResult(add, activity);
        waitFor(() -> list(activity).getAdapter().getCount() == 3);
        AddressModel added = (AddressModel) list(activity).getAdapter().getItem(2);
        assertEquals("王五", added.name);
        assertEquals("公司", added.type);
        assertEquals("杭州", added.city);
        assertEquals("330100", added.city_code);
        assertEquals("西湖区文三路90号", added.address);
    }

    @Test
    public void aBlankFieldShowsTheDialogAndSendsNothing() throws Exception {
        signIn("1");
        Intent create = new Intent(app(), AddAddressActivity.class).putExtra("type", 0);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, create).setup().get();
        ((EditText) add.findViewById(R.id.add_receiveer_et)).setText("王五");
        add.findViewById(R.id.right_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请将信息补充完全!", ((TextView) dialog.findViewById(R.id.dialog_info)).getText().toString());
        dialog.findViewById(R.id.cancel_textview).performClick();
        assertFalse(dialog.isShowing());

        AddressModel address = addressesOnServer().get(0);
        address.mobile = " ";
        Intent update = new Intent(app(), AddAddressActivity.class).putExtra("type", 1).putExtra("address", address);
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, update).setup().get();
        edit.findViewById(R.id.right_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(add.isFinishing());
        assertFalse(edit.isFinishing());
        List<AddressModel> addresses = addressesOnServer();
        assertEquals(2, addresses.size());
        assertEquals("13800000001", addresses.get(0).mobile);
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        AddressesActivity activity = openList("1");
        final boolean[] deleted = new boolean[1];
        UserManager.deleteAddressRequest("1", new UserManager.RequestGetAddressResultListener() {
            @Override
            public void onResult(GetAddressReturnBean bean) {
                deleted[0] = true;
            }

            @Override
            public void onError(String error) {
            }
        });
        waitFor(() -> deleted[0]);
        SwipeListView list = list(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Runnable pull = () -> {
            touch(list, MotionEvent.ACTION_DOWN, 200, 10);
            touch(list, MotionEvent.ACTION_MOVE, 200, 200);
            touch(list, MotionEvent.ACTION_UP, 200, 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        };
        pull.run();
        waitFor(() -> list(activity).getAdapter().getCount() == 1);
        // with the server gone, the next pull empties the list and tells it so
        server.stop();
        pull.run();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(0, list.getCount());
    }

    @Test
    public void editingOneFieldReturnsTheNewValueOrTheOldOne() throws Exception {
        Intent intent = new Intent(app(), UpdateInfoActivity.class)
                .putExtra("type", 2).putExtra("title", "详细地址").putExtra("info", "旧地址");
        UpdateInfoActivity done = Robolectric.buildActivity(UpdateInfoActivity.class, intent).setup().get();
        assertEquals("详细地址", text(done.getWindow().getDecorView(), R.id.title));
        ((EditText) done.findViewById(R.id.edit_updateinfo)).setText("新地址");
        done.findViewById(R.id.right_btn).performClick();
        assertEquals(2, shadowOf(done).getResultCode());
        assertEquals("新地址", shadowOf(done).getResultIntent().getStringExtra("info"));

        UpdateInfoActivity back = Robolectric.buildActivity(UpdateInfoActivity.class, intent).setup().get();
        ((EditText) back.findViewById(R.id.edit_updateinfo)).setText("新地址");
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());
        assertEquals(2, shadowOf(back).getResultCode());
        assertEquals("旧地址", shadowOf(back).getResultIntent().getStringExtra("info"));

        UpdateInfoActivity cancel = Robolectric.buildActivity(UpdateInfoActivity.class, intent).setup().get();
        cancel.findViewById(R.id.return_btn).performClick();
        assertEquals("旧地址", shadowOf(cancel).getResultIntent().getStringExtra("info"));
    }

    @Test
    public void cityDatabaseAnswersHotCitiesAllCitiesProvincesAndLookups() {
        DatabaseDB db = new MyCityDBHelper(app()).getDatabaseDB();
        assertEquals(9, db.getAllHotCity().size());
        assertEquals("北京", db.getAllHotCity().get(0).city);
        assertEquals("西安", db.getAllHotCity().get(8).city);
        assertEquals(12, db.getAllCity().size());
        assertEquals("成都", db.getAllCity().get(1).city);
        assertEquals(9, db.getProvinceList().size());
        assertEquals("330100", db.getCity(" 杭州 ").code);
        assertEquals("浙江", db.getCity("杭").province);
        assertNull(db.getCity("天津"));
        assertNull(db.getCity(""));
    }
}
