/*
 * Drives the order list and order detail screens under Robolectric for a signed-in user and checks
 * what their rows show and what their taps start. Each helper that opens a screen then waits on a
 * sign that loading has ended: for the list, the progress layout turning GONE; for the detail, its
 * list getting an adapter. Most rows are read by asking the adapter to bind a position directly.
 * Swipe checks use laid-out children instead. Payment tests open the pay dialog, pick a channel,
 * and check the title, the pay button and the result the screen hands back.
 */
package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telterix.ui.MapLocationActivity;
import com.telterix.ui.OrderActivity;
import com.telterix.ui.OrderDetailActivity;
import com.telterix.view.PaySelectDialog;
import com.telterix.view.SwipeListView;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTestSupport {

    /**
     * Signs the user in before building the activity, because different users load different lists
     * (user 1 gets seven rows, user 2 none). When the progress layout is GONE, the adapter can be
     * read right away.
     */
    private OrderActivity openOrders(String userId) throws Exception {
        signIn(userId);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.processLayout).getVisibility() == View.GONE);
        return activity;
    }

    private static ListView orderList(Activity activity) {
        return (ListView) activity.findViewById(R.id.lv_orderlist);
    }

    /** The row at position as the list binds it. */
    private static View row(Activity activity, int position) {
        ListView list = orderList(activity);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sends the extras a detail screen is opened with. The amount is fixed at 60.5 and payPos at
     * 5, so 5 is the position a paid detail must return. The test treats the detail list getting
     * an adapter as the sign that the order's rows have arrived.
     */
    private static OrderDetailActivity openDetail(int type, long id, String state) throws Exception {
        Intent intent = new Intent(app(), OrderDetailActivity.class).putExtra("orderType", type).putExtra("orderId", id)
                .putExtra("orderNo", "NO" + id).putExtra("totalAmount", 60.5f).putExtra("orderState", state)
                .putExtra("payPos", 5);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> detailList(activity).getAdapter() != null);
        return activity;
    }

    private static ListView detailList(Activity activity) {
        return (ListView) activity.findViewById(R.id.lv_orderDetaillist);
    }

    /** Every text the detail's rows show, one row a line. */
    private static String detailTexts(Activity activity) {
        ListView list = detailList(activity);
        StringBuilder texts = new StringBuilder();
        // Every row is freshly inflated. The newline between rows means a contains check cannot
        // match text that spans two rows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            appendTexts(list.getAdapter().getView(i, null, list), texts);
            texts.append('\n');
        }
        return texts.toString();
    }

    /**
     * Walks the tree depth first in child order and appends each TextView's text plus '|', so
     * name, count and price read as '炸酱面|2|￥22.00|'. An empty TextView still adds a bare '|',
     * which is why expected text such as '合计||￥60.5|' has double bars. TextView is checked before
     * ViewGroup, so a Button's text is included. Views that are neither add nothing.
     */
    private static void appendTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Requires the latest dialog to be the payment chooser with both channel layouts shown. A
     * click on the given layout, R.id.weixinLayout or R.id.zhifubaoLayout, must close the dialog
     * by itself.
     */
    private static void choosePayment(int channel) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PaySelectDialog);
        assertTrue(dialog.findViewById(R.id.weixinLayout).isShown());
        assertTrue(dialog.findViewById(R.id.zhifubaoLayout).isShown());
        dialog.findViewById(channel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsEachOrdersIconDatePriceAndState() throws Exception {
        OrderActivity activity = openOrders("1");
        // User 1 has seven orders, so the empty-state layout must stay hidden.
        assertEquals(7, orderList(activity).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.noOrderLayout).getVisibility());

        // Row 0 is unpaid: its pay button shows and the state label is hidden. The price is shown
        // as '￥56.5'.
        View meal = row(activity, 0);
        assertEquals(R.drawable.icon_meal, shadowOf(((ImageView) meal.findViewById(R.id.orderIcon)).getDrawable()).getCreatedFromResId());
        assertEquals("2026-12-01 12:30", text(meal, R.id.dateTextView));
        assertEquals("￥56.5", text(meal, R.id.priceTextView));
        assertEquals(View.VISIBLE, meal.findViewById(R.id.payBtn).getVisibility());
        assertEquals(View.GONE, meal.findViewById(R.id.orderStateTV).getVisibility());

        // Row 1 shows no price text and the finished state label, with the pay button hidden.
        View booking = row(activity, 1);
        assertEquals("", text(booking, R.id.priceTextView));
        assertEquals("已完成", text(booking, R.id.orderStateTV));
        assertEquals(View.GONE, booking.findViewById(R.id.payBtn).getVisibility());
        assertEquals("已取消", text(row(activity, 2), R.id.orderStateTV));
        assertEquals(R.drawable.order_other_icon, shadowOf(((ImageView) row(activity, 6).findViewById(R.id.orderIcon)).getDrawable()).getCreatedFromResId());

        // an order with no status, bound to the recycled row of a cancelled one
        ListView noStatus = orderList(openOrders("3"));
        // Handing the cancelled row in as convertView checks that binding rewrites every view it
        // reuses. The text must become '未完成', the label must become visible again, and the pay
        // button and state image must not keep the cancelled order's settings.
        View recycled = noStatus.getAdapter().getView(0, row(activity, 2), noStatus);
        assertEquals("未完成", text(recycled, R.id.orderStateTV));
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.orderStateTV).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.payBtn).getVisibility());
        // assertNotEquals accepts either GONE or INVISIBLE for the state image.
        assertNotEquals(View.VISIBLE, recycled.findViewById(R.id.orderStateImage).getVisibility());

        // With no orders, the empty layout shows, and its button starts a screen with targetID
        // 'duola'.
        OrderActivity none = openOrders("2");
        assertEquals(0, orderList(none).getAdapter().getCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.noOrderLayout).getVisibility());
        none.findViewById(R.id.findDuolaBtn).performClick();
        assertEquals("duola", shadowOf(none).getNextStartedActivity().getStringExtra("targetID"));
    }

    @Test
    public void deletingAnOrderRemovesItsRowAndTheServersOrder() throws Exception {
        OrderActivity activity = openOrders("1");
        SwipeListView list = (SwipeListView) orderList(activity);
        // Idling the main looper lays the list out so getChildAt returns attached rows. The
        // unattached rows that row() builds cannot be swiped.
        shadowOf(Looper.getMainLooper()).idle();
        View slid = list.getChildAt(0);
        slideLeft(list, slid);
        // A full slide leaves the row scrolled by exactly getRightViewWidth, which exposes the
        // delete button.
        assertEquals(list.getRightViewWidth(), slid.getScrollX());
        slid.findViewById(R.id.delete).performClick();
        // The count dropping from 7 to 6 marks the delete as done. The toast then reads '删除成功'.
        waitFor(() -> orderList(activity).getAdapter().getCount() == 6);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The view in slot 0 now shows the former second order and is scrolled back to 0, so the
        // swipe offset does not stay on the reused view.
        assertEquals("2026-12-02 18:00", text(list.getChildAt(0), R.id.dateTextView));
        assertEquals(0, list.getChildAt(0).getScrollX());
        // Reopening the list for the same user shows the order is gone from the server, not only
        // from the adapter.
        assertEquals(6, orderList(openOrders("1")).getAdapter().getCount());
    }

    @Test
    public void eachTypesDetailShowsItsRows() throws Exception {
        // Types 1 to 7 each bind their own row layouts. A fragment such as '炸酱面|2|￥22.00|'
        // requires the name, count and price to be adjacent TextViews in that order.
        String meal = detailTexts(openDetail(1, 1001, "1"));
        assertTrue(meal, meal.contains("老北京炸酱面|") && meal.contains("炸酱面|2|￥22.00|")
                && meal.contains("凉菜|1|￥12.50|") && meal.contains("合计||￥60.5|") && meal.contains("收货人：张三|"));
        String booking = detailTexts(openDetail(2, 1002, "2"));
        assertTrue(booking, booking.contains("海底捞|人均消费￥120.0|") && booking.contains("朝阳区三里屯路19号|")
                && booking.contains("订座类型：大厅|人数：4|") && booking.contains("支付方式：到付|"));
        String air = detailTexts(openDetail(3, 1003, "3"));
        // The spaces inside the route and passenger lines are part of the expected text, so
        // changing that spacing breaks these matches.
        assertTrue(air, air.contains("北京--上海    2026-12-10 08:00|") && air.contains("舱位：经济舱|")
                && air.contains("东方航空MU5100|1|") && air.contains("票价|8.0折|￥1200.0|")
                && air.contains("                李四    110101199202021234|") && air.contains("支付渠道：微信|"));
        String hotel = detailTexts(openDetail(4, 1004, "1"));
        // The night count agrees with the dates: 12-20 to 12-23 is 3 nights.
        assertTrue(hotel, hotel.contains("如家酒店|") && hotel.contains("入住  12-20|离店  12-23|共3晚|")
                && hotel.contains("大床房|有|无|1|￥300|") && hotel.contains("预定人：张三|"));
        String purchase = detailTexts(openDetail(5, 1005, "2"));
        // The milk line reads unit price 9.5, quantity 3 and amount ￥28.5, which is 9.5 × 3. The
        // fee and discount lines leave the middle cell empty.
        assertTrue(purchase, purchase.contains("超市发|") && purchase.contains("牛奶|9.5|3|￥28.5|")
                && purchase.contains("配送费||￥3|") && purchase.contains("优惠||￥5|"));
        String taxi = detailTexts(openDetail(6, 1006, "1"));
        // '支付流水：|' shows that the payment-serial label is bound with no value after it.
        assertTrue(taxi, taxi.contains("王师傅    13700000000|") && taxi.contains("国贸||")
                && taxi.contains("首都机场||") && taxi.contains("预估车费||￥45.0|") && taxi.contains("支付流水：|"));
        String other = detailTexts(openDetail(7, 1007, "2"));
        assertTrue(other, other.contains("鲜花|￥199|") && other.contains("联系地址：|朝阳区建国路1号|")
                && other.contains("手机号码：13800000001|"));
    }

    @Test
    public void addressRowOpensTheMapAndPhoneRowDials() throws Exception {
        OrderDetailActivity booking = openDetail(2, 1002, "2");
        // performItemClick gets a null view, with the row index passed as both position and id.
        // For this type 2 order, row 2 is the address and row 3 is the phone.
        detailList(booking).performItemClick(null, 2, 2);
        Intent map = shadowOf(booking).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("朝阳区三里屯路19号", map.getStringExtra("address"));
        detailList(booking).performItemClick(null, 3, 3);
        Intent call = shadowOf(booking).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The phone row starts ACTION_CALL with a tel: URI rather than opening a dialer.
        assertEquals("tel:01065000000", call.getDataString());

        OrderDetailActivity hotel = openDetail(4, 1004, "1");
        // For hotel order 1004 the address and phone sit at rows 3 and 4.
        detailList(hotel).performItemClick(null, 3, 3);
        assertEquals("西城区西单北大街1号", shadowOf(hotel).getNextStartedActivity().getStringExtra("address"));
        detailList(hotel).performItemClick(null, 4, 4);
        assertEquals("tel:01066000000", shadowOf(hotel).getNextStartedActivity().getDataString());

        // level "1" adds no level row, so address and phone sit one row higher
        OrderDetailActivity levelOne = openDetail(4, 1008, "1");
        // For order 1008 the same two rows are at positions 2 and 3, one lower than for order
        // 1004.
        detailList(levelOne).performItemClick(null, 2, 2);
        assertEquals("东城区王府井大街2号", shadowOf(levelOne).getNextStartedActivity().getStringExtra("address"));
        detailList(levelOne).performItemClick(null, 3, 3);
        assertEquals("tel:01067000000", shadowOf(levelOne).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheStandInsDefaultAnOrderStaysUnpaid() throws Exception {
        OrderDetailActivity activity = openDetail(1, 1001, "1");
        TextView title = (TextView) activity.findViewById(R.id.title);
        // Opened with state '1', the title reads '待支付'.
        assertEquals("待支付", title.getText().toString());
        // Both channels are tried on one activity, so the second pass also shows the pay button
        // still works after the first attempt leaves the order unpaid.
        for (int channel : new int[] {R.id.weixinLayout, R.id.zhifubaoLayout}) {
            activity.findViewById(R.id.payBtn).performClick();
            choosePayment(channel);
            // The real sleep lets background work finish, and idleFor advances the main looper to
            // run what it posted. RESULT_CANCELED is also an activity's result before setResult is
            // called, so this shows setResult(RESULT_OK) was never reached.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals("待支付", title.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.payBtn).getVisibility());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void aPaidAnswerOnEitherChannelCompletesTheOrder() throws Exception {
        // Both channels are set to answer paid before any activity is built. Each channel gets a
        // fresh activity because a completed order hides its pay button.
        IWXAPI.setErrCode(0);
        PayTask.setResultStatus("9000");
        for (int channel : new int[] {R.id.weixinLayout, R.id.zhifubaoLayout}) {
            OrderDetailActivity activity = openDetail(1, 1001, "1");
            activity.findViewById(R.id.payBtn).performClick();
            choosePayment(channel);
            TextView title = (TextView) activity.findViewById(R.id.title);
            waitFor(() -> "已完成".equals(title.getText().toString()));
            assertEquals(View.GONE, activity.findViewById(R.id.payBtn).getVisibility());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The result carries back the payPos that openDetail passed in, 5, so the list knows
            // which row to mark.
            assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("payPos", -1));
        }
    }

    @Test
    public void payingFromTheListOrFromADetailShowsTheRowPaid() throws Exception {
        OrderActivity activity = openOrders("1");
        PayTask.setResultStatus("9000");
        // Paying from row 0's own button goes through the same dialog. The row is rebound on every
        // poll, so the wait sees the adapter's updated state text.
        row(activity, 0).findViewById(R.id.payBtn).performClick();
        choosePayment(R.id.zhifubaoLayout);
        waitFor(() -> "已完成".equals(text(row(activity, 0), R.id.orderStateTV)));

        // Tapping row 3 starts the detail for a result, with that order's extras and payPos set to
        // the tapped position, 3.
        orderList(activity).performItemClick(null, 3, 3);
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("orderType", 0));
        assertEquals(1004L, detail.getLongExtra("orderId", 0));
        assertEquals("H20261204001", detail.getStringExtra("orderNo"));
        assertEquals(900f, detail.getFloatExtra("totalAmount", 0), 0);
        assertEquals("1", detail.getStringExtra("orderState"));
        assertEquals(3, detail.getIntExtra("payPos", -1));
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.payBtn).getVisibility());
        // The result is delivered without the detail screen ever running. This checks that
        // RESULT_OK plus payPos 3 alone is enough for the list to show row 3 as '已完成'.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("payPos", 3));
        assertEquals("已完成", text(row(activity, 3), R.id.orderStateTV));
    }
}
