/*
 * Builds each adapter with hand-made data shaped as the code reads it. The hotel, other and
 * PurchaseAdapter adapters take String-keyed maps, Purchase_Adapter takes items objects holding
 * raw line maps, and CommonListAdapter takes ListRow and RowContent settings. Rows come from
 * getView without a laid-out list. Where recycling matters, an earlier row is passed back as
 * convertView to check that the new binding overwrites it. The dialog and popup are shown on a
 * plain activity, one entry is tapped, and the tests check both what the listener receives and
 * that the window closed.
 */
package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telterix.ui.actor.BottomDialog;
import com.telterix.ui.actor.PopWindowSex;
import com.telterix.ui.adapter.CommonListAdapter;
import com.telterix.ui.adapter.HeadSetAdapter;
import com.telterix.ui.adapter.HotelAdapter;
import com.telterix.ui.adapter.ListRow;
import com.telterix.ui.adapter.Otheradapter;
import com.telterix.ui.adapter.PurchaseAdapter;
import com.telterix.ui.adapter.Purchase_Adapter;
import com.telterix.ui.adapter.RowContent;
import com.telterix.ui.adapter.SmallAdapter;
import com.telterix.ui.adapter.items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapters, the bottom dialog and the sex popup, each fed as its callers feed it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * A bare Activity serves as the Context for inflation and as the window the dialog and popup
     * attach to. JUnit 4 creates a new test instance per method, so each test gets its own
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pairs up alternating arguments, so map("a", 1, "b", 2) gives {a=1, b=2}. Keys must be
     * Strings, and an odd count throws ArrayIndexOutOfBoundsException when reading the last value.
     */
    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hotelAndOtherAdaptersBindTheirMaps() {
        ArrayList<Map<String, Object>> rooms = new ArrayList<Map<String, Object>>();
        // The has_window value lands in hotel_window and breakfast lands in hotel_cereal, so the
        // keys and view ids do not match by name.
        rooms.add(map("type", "大床房", "has_window", "无窗", "breakfast", "含早", "qty", "2", "price", "￥300"));
        View room = new HotelAdapter(activity, rooms).getView(0, null, null);
        assertEquals("大床房", text(room, R.id.hotel_type));
        assertEquals("含早", text(room, R.id.hotel_cereal));
        assertEquals("无窗", text(room, R.id.hotel_window));
        assertEquals("2", text(room, R.id.hotel_amount));
        assertEquals("￥300", text(room, R.id.hotel_price));

        ArrayList<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
        products.add(map("product", "鲜花", "price", "￥199"));
        // The product and price keys bind to other_one and other_two.
        View product = new Otheradapter(activity, products).getView(0, null, null);
        assertEquals("鲜花", text(product, R.id.other_one));
        assertEquals("￥199", text(product, R.id.other_two));
    }

    @Test
    public void purchaseAdaptersShowTheMerchantAndItsLines() {
        // Raw Map lines are used because items takes them in that form. The fee line's empty qty
        // and price check that blank fields are shown as empty text.
        List<Map> lines = new ArrayList<Map>();
        lines.add(map("product", "牛奶", "qty", "3", "price", "9.5", "amount", "28.5"));
        lines.add(map("product", "配送费", "qty", "", "price", "", "amount", "5"));
        ArrayList<items> merchants = new ArrayList<items>();
        merchants.add(new items("超市发", lines));
        View merchant = new Purchase_Adapter(activity, merchants).getView(0, null, null);
        assertEquals("超市发", text(merchant, R.id.purname));
        // Purchase_Adapter sets a SmallAdapter on each merchant row's inner list, with one entry
        // per line map, so two lines give a count of 2.
        SmallAdapter small = (SmallAdapter) ((ListView) merchant.findViewById(R.id.expandedListView1)).getAdapter();
        assertEquals(2, small.getCount());
        View milk = small.getView(0, null, null);
        assertEquals("牛奶", text(milk, R.id.purs_name));
        assertEquals("3", text(milk, R.id.purs_num));
        assertEquals("9.5", text(milk, R.id.purs_money));
        assertEquals("28.5", text(milk, R.id.purs_cost));
        // Binding the fee line into the milk row as convertView checks that the blanks replace '3'
        // and '9.5' rather than leaving them.
        View fee = small.getView(1, milk, null);
        assertEquals("", text(fee, R.id.purs_num));
        assertEquals("", text(fee, R.id.purs_money));
        assertEquals("5", text(fee, R.id.purs_cost));

        // PurchaseAdapter takes its list before the context, the reverse of the others. Its row
        // shows the item's product, qty and price but the merchant's amount, so purs_cost reads
        // '88', not a line total.
        ArrayList<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        rows.add(map("merchant", "超市发", "amount", "88", "items",
                Arrays.asList(map("product", "牛奶", "qty", "3", "price", "9.5"))));
        rows.add(map("merchant", "物美", "amount", "6", "items",
                Arrays.asList(map("product", "袋子", "qty", "", "price", "1"))));
        PurchaseAdapter purchase = new PurchaseAdapter(rows, activity);
        View row = purchase.getView(0, null, null);
        assertEquals("超市发", text(row, R.id.purname));
        assertEquals("牛奶", text(row, R.id.purs_name));
        assertEquals("3", text(row, R.id.purs_num));
        assertEquals("9.5", text(row, R.id.purs_money));
        assertEquals("88", text(row, R.id.purs_cost));
        View second = purchase.getView(1, null, null);
        assertEquals("物美", text(second, R.id.purname));
        assertEquals("袋子", text(second, R.id.purs_name));
        assertEquals("1", text(second, R.id.purs_money));
    }

    @Test
    public void commonListAdapterAppliesEachRowsSettingsToARecycledView() {
        List<ListRow> rows = new ArrayList<ListRow>();
        // The two rows share layout and image content and differ only in settings. Row 0's image
        // is visible and the row is long-clickable; row 1's image is hidden and the row is not
        // long-clickable.
        for (int i = 0; i < 2; i++) {
            RowContent image = new RowContent();
            image.setLayout_id(R.id.imageIcon);
            image.setType(CommonListAdapter.RowUtilsContent.IMAGE);
            image.setImageURL("drawable://" + R.drawable.air_icon_dongfang);
            image.setVisible(i == 0);
            image.setClicked(true);
            ListRow row = new ListRow();
            row.setLayout_id(R.layout.order_detail_air_item1);
            row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_AIR);
            row.setLongClicked(i == 0);
            row.getRowContents().add(image);
            rows.add(row);
        }
        final List<Integer> clicked = new ArrayList<Integer>();
        final List<Integer> longClicked = new ArrayList<Integer>();
        // Each listener receives the position of the view that was clicked or long-clicked.
        // Recording into lists lets the test count calls.
        CommonListAdapter adapter = new CommonListAdapter(activity, rows, (view, position) -> clicked.add(position),
                (view, position) -> longClicked.add(position));
        View view = adapter.getView(0, null, null);
        // With setClicked(true) on the image, a click on it reports row position 0.
        view.findViewById(R.id.imageIcon).performClick();
        assertEquals(Arrays.asList(0), clicked);

        // Row 1 is rebound into row 0's view, so the image must become GONE and long clicks must
        // switch off, proving no setting carries over.
        adapter.getView(1, view, null);
        assertEquals(View.GONE, view.findViewById(R.id.imageIcon).getVisibility());
        assertFalse(view.isLongClickable());
        // When no listener consumes a long click, View tries to open a context menu through its
        // parent, which fails without one. The throwaway FrameLayout supplies that parent, and the
        // empty list shows row 1's setting took effect.
        new FrameLayout(activity).addView(view);
        view.performLongClick();
        assertEquals(0, longClicked.size());
    }

    @Test
    public void headSetAdapterShowsEachDrawable() {
        HeadSetAdapter adapter = new HeadSetAdapter(activity, Arrays.asList(R.drawable.icon_home, R.drawable.icon_company));
        ListView parent = new ListView(activity);
        // Position 1 must give the second drawable in the list, icon_company, when bound with a
        // real ListView parent.
        ImageView head = (ImageView) adapter.getView(1, null, parent).findViewById(R.id.head);
        assertEquals(R.drawable.icon_company, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bottomDialogReportsTheTappedRowAndColoursTheDefault() {
        final String[] clicked = new String[1];
        BottomDialog dialog = new BottomDialog(activity, new String[] {"家", "公司"}, info -> clicked[0] = info);
        dialog.show();
        // Idling lets the shown dialog lay out its list so getChildAt returns the row TextViews.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) dialog.findViewById(R.id.custom_listview);
        // setDefaultIndex is called after the rows exist and still recolours them: row 1 turns
        // blue and row 0 stays black.
        dialog.setDefaultIndex(1);
        assertEquals(activity.getResources().getColor(R.color.blue), ((TextView) list.getChildAt(1)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.black), ((TextView) list.getChildAt(0)).getCurrentTextColor());
        // Tapping row 1 passes its string '公司' to the listener and dismisses the dialog.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("公司", clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sexPopupReportsZeroOrOneAndCancelOnlyCloses() {
        final List<Integer> results = new ArrayList<Integer>();
        View parent = activity.findViewById(android.R.id.content);
        int[] buttons = {R.id.man_bt, R.id.woman_bt, R.id.cancle_bt};
        // A new popup is needed for each button because a tap closes it. The constructor shows the
        // popup itself, so the latest popup window is the one just built.
        for (int button : buttons) {
            new PopWindowSex(parent, activity, results::add);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(button).performClick();
            assertFalse(popup.isShowing());
        }
        // Buttons are tapped in the order man, woman, cancel. Man reports 0 and woman 1, while
        // cancel reports nothing, so only two results are collected.
        assertEquals(Arrays.asList(0, 1), results);
    }
}
