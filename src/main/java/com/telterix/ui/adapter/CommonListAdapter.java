/*
 * Drives an Android list whose rows are described by ListRow objects, each naming a layout
 * resource and holding RowContent entries that say how to fill that layout's child views. getView
 * creates or recycles a ListRowView. Its setData walks the entries and, by each entry's type code,
 * finds the child by id and applies text, images, visibility, sizes and click listeners. Row
 * clicks, clicks on flagged children and long presses all go to the two callback interfaces along
 * with the row's adapter position. Remote images go through the process-wide Universal Image
 * Loader, configured once in the static block and initialised by each constructor.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.demo.application.JPushDemoApplication;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器，用户可将自己的数据封装为ListRow类，然后传给这个适配器进行数据的显示
 */
public class CommonListAdapter extends android.widget.BaseAdapter {
      /**
       * Used only to inflate the layouts of new row views.
       */
      private Context context;
      /**
       * Both constructors replace this with the caller's list itself rather than a copy, so the
       * caller's later edits show up once notifyDataSetChanged is called.
       */
      private List<ListRow> rows = new ArrayList<ListRow>();
      /**
       * Receives row clicks and clicks on child entries flagged as clickable. It stays null with
       * the two-argument constructor, and every call site checks for null first.
       */
      private viewOnClickInterface viewOnClickInterface;
      /**
       * Receives long presses on rows whose ListRow has long clicks turned on; it may be null.
       */
      private viewOnLongClickInterface viewOnLongClickInterface;
      /**
       * The shared instance from ImageLoader.getInstance(), used to fetch URL images into IMAGE
       * entries.
       */
      private ImageLoader loader;
      /**
       * Static, so every adapter shares the display options built once in the static block.
       */
      private static DisplayImageOptions options;
      /**
       * Built once per class load and handed to init by each constructor.
       */
      private static ImageLoaderConfiguration config;
      // 点击时从视图的tag中取出行号
      private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  if (viewOnClickInterface != null) {
                        // The cast holds because setData stores the row position as an Integer tag
                        // just before attaching this listener to a LINEAR_LAYOUT child.
                        viewOnClickInterface.onClick(v, (Integer) v.getTag());
                  }
            }
      };
      static {
            // Memory caching is off and disk caching is on, so a shown bitmap is decoded again
            // from disk or the network. EXACTLY scales to the target view size, EXIF orientation
            // is honoured, and RGB_565 uses 2 bytes per pixel.
            options = new DisplayImageOptions.Builder().cacheInMemory(false).imageScaleType(
                        ImageScaleType.EXACTLY).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
            // Built once when the class loads, so JPushDemoApplication.getInstance() must already
            // return the application at that point. The loader uses 3 threads and LIFO order, so
            // the most recently requested images (rows just scrolled into view) load first. The
            // memory size is 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache sits in the
            // com.telterix.image folder under the external storage root, with 50 * 1024 * 1024
            // = 52,428,800 bytes and 100 files.
            config = new ImageLoaderConfiguration.Builder(
                        JPushDemoApplication.getInstance()).threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new WeakMemoryCache()).memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13).diskCache(
                                    new UnlimitedDiscCache(new File(Environment.getExternalStorageDirectory().getPath() + '/' + "com.telterix.image" + '/')))
                        .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
                        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).writeDebugLogs().build();
      }

      /**
       * Form without callbacks, so row clicks, child clicks and long presses are reported to no
       * one.
       */
      public CommonListAdapter(Context context, List<ListRow> rows) {
            this.context = context;
            this.rows = rows;
            loader = ImageLoader.getInstance();
            // The loader has to be initialised before setData reaches displayImage for an IMAGE
            // entry, so this runs while the adapter is built.
            loader.init(config);
      }

      /**
       * Full form; either callback may be null and is then skipped.
       */
      public CommonListAdapter(Context context, List<ListRow> rows, viewOnClickInterface viewOnClickInterface, viewOnLongClickInterface viewOnLongClickInterface) {
            this.context = context;
            this.rows = rows;
            this.viewOnClickInterface = viewOnClickInterface;
            this.viewOnLongClickInterface = viewOnLongClickInterface;
            loader = ImageLoader.getInstance();
            loader.init(config);
      }

      @Override
      public int getCount() {
            return rows.size();
      }

      @Override
      public Object getItem(int position) {
            return rows.get(position);
      }

      @Override
      public long getItemId(int position) {
            // The position itself serves as the id, so ids shift when rows are inserted or removed
            // ahead of a row.
            return position;
      }

      @Override
      public boolean isEnabled(int position) {
            // A row marked not selectable is disabled, so the list fires no item click for it. All
            // other rows fall back to the base class answer.
            if (!rows.get(position).isSelectable()) {
                  return false;
            }
            return super.isEnabled(position);
      }

      @Override
      public int getItemViewType(int position) {
            // Android requires a value from 0 to getViewTypeCount() - 1, which here is 0 to 10. A
            // recycled view is only handed back for a row of the same type, and that matters
            // because setData never re-inflates.
            return rows.get(position).getRowType();
      }

      @Override
      public int getViewTypeCount() {
            // Returns 11, one more than the highest RowType code.
            return RowType.ROW_TYPE_COUNT;
      }

      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {
            ListRow listRow = rows.get(position);
            // A new view inflates the row's layout once. A recycled one keeps its inflated
            // children and only gets new data, so all rows sharing a rowType must also share a
            // layout_id.
            if (convertView == null) {
                  convertView = new ListRowView(context, listRow, position);
            } else {
                  ((ListRowView) convertView).setData(listRow, position);
            }

            // Whole-row clicks are on only when isListViewChecked is true. Otherwise the row view
            // does not take the tap itself, and the tap is left to the list's own item handling.
            convertView.setClickable(listRow.isListViewChecked());
            if (convertView.isClickable()) {
                  final ListRowView rowView = (ListRowView) convertView;
                  // A fresh listener on each call captures the current position, so a recycled
                  // view reports the row it now shows rather than its earlier one.
                  rowView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                              if (viewOnClickInterface != null) {
                                    // Reports the whole row view, unlike the child listeners in
                                    // setData, which pass the tapped child.
                                    viewOnClickInterface.onClick(rowView, position);
                              }
                        }
                  });
            }
            // Long clicks report the row but return false, so the event is not consumed and the
            // framework goes on with its own long-press handling. A row without long clicks drops
            // the listener a recycled view may still hold, and takes no long press.
            if (listRow.isLongClicked()) {
                  final ListRowView rowView = (ListRowView) convertView;
                  rowView.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                              if (viewOnLongClickInterface != null) {
                                    viewOnLongClickInterface.onLongClick(rowView, position);
                              }
                              return false;
                        }
                  });
            } else {
                  convertView.setOnLongClickListener(null);
                  convertView.setLongClickable(false);
            }

            return convertView;
      }

      /**
       * Row view that inflates its row's layout into itself and then finds children by id. As an
       * inner class it uses the adapter's callbacks, loader, options and shared click listener.
       */
      public class ListRowView extends RelativeLayout {
            /**
             * The row last bound; setData replaces it and getRow returns it.
             */
            private ListRow row;

            public ListRowView(Context context, ListRow row, int position) {
                  super(context);
                  this.row = row;
                  // The layout's views become children of this RelativeLayout, so findViewById in
                  // setData searches only this row.
                  inflate(context, row.getLayout_id(), this);
                  setData(row, position);

            }

            public ListRow getRow() {
                  return row;
            }

            /**
             * 处理高亮显示的内容
             * 
             * @param rowContent
             */
            public void showHighLightView(RowContent rowContent) {
                  // The entry's layout id names the TextView that receives the highlighted text.
                  int layoutId = rowContent.getLayout_id();
                  TextView name_tv = (TextView) findViewById(layoutId);
                  if (name_tv != null) {
                        // 查看是否有高亮显示的字符串
                        SpannableString s = rowContent.getSpannableString();
                        // With no spannable, the view keeps whatever text it already shows.
                        if (s != null) {
                              name_tv.setText(s);
                        }
                  }
            }

            /**
             * Binds entries in list order, each to the child whose id the entry gives, and
             * dispatches on getType(). When two entries share an id, the later one's settings win.
             * Types with no case fall to the default branch and are skipped.
             */
            public void setData(ListRow row, int pos) {
                  this.row = row;
                  // Final copy so the anonymous listeners below can capture the position.
                  final int itemPosition = pos;
                  List<RowContent> rowContents = row.getRowContents();
                  // A null or empty entry list leaves every child as it was.
                  if (rowContents == null || rowContents.size() <= 0) {
                        return;
                  }
                  int rowContentSize = rowContents.size();

                  for (int i = 0; i < rowContentSize; i++) {
                        final RowContent rowContent = rowContents.get(i);
                        int layoutId = rowContent.getLayout_id();
                        switch (rowContent.getType()) {
                        // BUTTON sets only the label; a clickable button reports itself and the
                        // row position.
                        case RowUtilsContent.BUTTON:
                              Button mButton = (Button) findViewById(layoutId);
                              if (mButton != null) {
                                    mButton.setText(rowContent.getText());
                              }
                              if (rowContent.isClicked()) {
                                    mButton.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                                if (viewOnClickInterface != null) {
                                                      viewOnClickInterface.onClick(v, itemPosition);
                                                }
                                          }
                                    });
                              }
                              break;
                        // CHECK_BOX applies the checked state and visibility (GONE when hidden, so
                        // it takes no space), and a listener when the entry is clickable.
                        case RowUtilsContent.CHECK_BOX:
                              CheckBox mCheckBox = (CheckBox) findViewById(layoutId);
                              mCheckBox.setChecked(rowContent.isChecked());
                              if (!rowContent.isVisible()) {
                                    mCheckBox.setVisibility(View.GONE);
                              } else {
                                    mCheckBox.setVisibility(View.VISIBLE);
                              }
                              if (rowContent.isClicked()) {
                                    mCheckBox.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                                if (viewOnClickInterface != null) {
                                                      viewOnClickInterface.onClick(v, itemPosition);
                                                }
                                          }
                                    });
                              }else {
                                    rowContent.setClicked(false);
                              }
                              break;
                        // EDIT_TEXT only sets the text; visibility and clicks are not handled for
                        // it.
                        case RowUtilsContent.EDIT_TEXT:
                              EditText mEditText = (EditText) findViewById(layoutId);
                              if (mEditText != null) {
                                    mEditText.setText(rowContent.getText());
                              }
                              break;
                        case RowUtilsContent.IMAGE: {
                              ImageView mImageView = (ImageView) findViewById(layoutId);
                              // Clears the old bitmap first, so a recycled ImageView shows nothing
                              // while a new URL loads.
                              mImageView.setImageBitmap(null);
                              String imageUrl = rowContent.getImageURL();
                              // A non-empty URL takes precedence over local resources, and the URL
                              // is also kept as the view's tag.
                              if (imageUrl != null && !"".equals(imageUrl)) {
                                    mImageView.setTag(imageUrl);
                                    loader.displayImage(imageUrl, mImageView, options);
                              } else {
                                    // -1 means no resource. Without a URL the background resource,
                                    // then the source resource, then the icon bitmap are applied.
                                    // So with both a source resource and an icon set, the icon is
                                    // what shows.
                                    int bgResourceId = rowContent.getImage_id();
                                    if (-1 != bgResourceId) {
                                          mImageView.setBackgroundResource(bgResourceId);
                                    }
                                    int srcResourceId = rowContent.getSrcResource_id();
                                    if (-1 != srcResourceId) {
                                          mImageView.setImageResource(srcResourceId);
                                    }
                                    if (null != rowContent.getIcon()) {
                                          mImageView.setImageBitmap(rowContent.getIcon());
                                    }
                              }
                              if (!rowContent.isVisible()) {
                                    mImageView.setVisibility(View.GONE);
                              } else {
                                    mImageView.setVisibility(View.VISIBLE);
                              }
                              if (rowContent.isClicked()) {
                                    mImageView.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                                if (viewOnClickInterface != null) {
                                                      viewOnClickInterface.onClick(v, itemPosition);
                                                }
                                          }
                                    });
                              }
                              // 0 keeps the size given by the layout. Any other value is written
                              // straight into the existing layout params, in pixels.
                              if (0 != rowContent.getWidth()) {
                                    mImageView.getLayoutParams().width = rowContent.getWidth();
                              }
                              if (0 != rowContent.getHeight()) {
                                    mImageView.getLayoutParams().height = rowContent.getHeight();
                              }
                              break;
                        }
                        case RowUtilsContent.LINEAR_LAYOUT: {
                              LinearLayout mLinearLayout = (LinearLayout) findViewById(layoutId);
                              if (mLinearLayout != null) {
                                    // Visibility is applied only when the layout is found.
                                    if (rowContent.isVisible()) {
                                          mLinearLayout.setVisibility(VISIBLE);
                                    } else {
                                          mLinearLayout.setVisibility(View.GONE);
                                    }
                              }

                              if (rowContent.isClicked()) {
                                    // Stores the position where the shared onClickListener field
                                    // reads it back.
                                    mLinearLayout.setTag(itemPosition);
                                    mLinearLayout.setOnClickListener(onClickListener);
                              }
                              // A non-zero width replaces the params with new
                              // LinearLayout.LayoutParams of that width and MATCH_PARENT height.
                              // The new params start with zero margins, and height from the entry
                              // is not used here.
                              if (0 != rowContent.getWidth()) {
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rowContent.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
                                    mLinearLayout.setLayoutParams(lp);
                              }
                              break;
                        }
                        case RowUtilsContent.PROGRESS: {
                              ProgressBar mProgressBar = (ProgressBar) findViewById(layoutId);
                              if (mProgressBar != null) {
                                    // Reads the isVisible field directly. A current progress of -1
                                    // leaves the bar's value unchanged.
                                    if (rowContent.isVisible) {
                                          mProgressBar.setVisibility(View.VISIBLE);
                                          if (rowContent.getCurProgress() != -1) {
                                                mProgressBar.setProgress(rowContent.getCurProgress());
                                          }
                                    } else {
                                          mProgressBar.setVisibility(View.GONE);
                                    }
                              }
                              break;
                        }
                        case RowUtilsContent.RELATIVE_LAYOUT: {
                              RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(layoutId);
                              if (mRelativeLayout != null) {
                                    if (rowContent.isVisible()) {
                                          mRelativeLayout.setVisibility(VISIBLE);
                                    } else {
                                          mRelativeLayout.setVisibility(View.GONE);
                                    }
                              }

                              if (rowContent.isClicked()) {
                                    // The position is stored in the tag as in the LINEAR_LAYOUT
                                    // case, but this listener uses the captured position.
                                    mRelativeLayout.setTag(itemPosition);
                                    mRelativeLayout.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                                if (viewOnClickInterface != null) {
                                                      viewOnClickInterface.onClick(v, itemPosition);
                                                }
                                          }
                                    });
                              }
                              // Same sizing rule as IMAGE: 0 keeps the layout's value, anything
                              // else is set in pixels on the existing params.
                              if (0 != rowContent.getWidth()) {
                                    mRelativeLayout.getLayoutParams().width = rowContent.getWidth();
                              }
                              if (0 != rowContent.getHeight()) {
                                    mRelativeLayout.getLayoutParams().height = rowContent.getHeight();
                              }
                              break;
                        }
                        case RowUtilsContent.TEXT:
                              // A highlighted entry only gets its spannable text; visibility,
                              // color and background are not applied on that path.
                              if (rowContent.isShowHighLightKeyWords()) {
                                    showHighLightView(rowContent);
                              } else {
                                    TextView mTextView = (TextView) findViewById(layoutId);
                                    if (mTextView != null) {
                                          if (rowContent.isVisible()) {
                                                mTextView.setVisibility(VISIBLE);
                                                mTextView.setText(rowContent.getText());
                                                // -1 leaves the current color untouched. The same
                                                // image id field that IMAGE uses as a background
                                                // resource serves as this text view's background,
                                                // with -1 again meaning none.
                                                if (-1 != rowContent.getColor()) {
                                                      mTextView.setTextColor(rowContent.getColor());
                                                }
                                                if (-1 != rowContent.getImage_id()) {
                                                      mTextView.setBackgroundResource(rowContent.getImage_id());
                                                }
                                          } else {
                                                mTextView.setVisibility(View.GONE);
                                          }
                                    }
                              }

                              // Clickability is applied whether or not the entry is highlighted or
                              // visible.
                              if (rowContent.isClicked()) {
                                    TextView mTextView = (TextView) findViewById(layoutId);
                                    mTextView.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                                if (viewOnClickInterface != null) {
                                                      viewOnClickInterface.onClick(v, itemPosition);
                                                }
                                          }
                                    });
                              }
                              break;
                        case RowUtilsContent.VIEW:
                              // VIEW works with a child of any class but only toggles its
                              // visibility.
                              View mView = findViewById(layoutId);
                              if (mView != null) {
                                    if (rowContent.isVisible) {
                                          mView.setVisibility(View.VISIBLE);
                                    } else {
                                          mView.setVisibility(View.GONE);
                                    }
                              }
                              break;
                        default:
                              break;
                        }
                  }
            }

      }

      /**
       * Callback for taps. rowView is the whole row for row clicks and the tapped child for entry
       * clicks, and position is the adapter position.
       */
      public interface viewOnClickInterface {
            /**
             * 统一给带有页面的ListRow实现点击事件
             * 
             * @param rowView
             * @param position
             */
            public void onClick(View rowView, int position);
      }

      /**
       * Callback for long presses; rowView is always the whole row view, and position is the
       * adapter position.
       */
      public interface viewOnLongClickInterface {
            /**
             * 统一给带有页面的ListRow实现长按事件
             * 
             * @param rowView
             * @param position
             */
            public void onLongClick(View rowView, int position);
      }

      /**
       * Type codes for RowContent.getType(), matched in setData's switch. Each code fixes the
       * widget class the child is cast to, so the view with that id in the layout must be of that
       * class.
       */
      public static class RowUtilsContent {
            public static final int TEXT = 0;
            public static final int EDIT_TEXT = 1;
            public static final int IMAGE = 2;
            public static final int BUTTON = 3;
            public static final int CHECK_BOX = 4;
            public static final int LINEAR_LAYOUT = 5;
            public static final int RELATIVE_LAYOUT = 6;
            public static final int PROGRESS = 7;
            public static final int VIEW = 8;
      }

      /**
       * View type codes for ListRow.getRowType(); getViewTypeCount returns ROW_TYPE_COUNT, so that
       * count must stay above every code in use.
       */
      public static class RowType {
            public static int ROW_TYPE_ORDER_NORMAL1 = 0;
            public static int ROW_TYPE_ORDER_NORMAL2 = 1;
            public static int ROW_TYPE_ORDER_MEAL = 2;// 食品类的订单信息
            public static int ROW_TYPE_ORDER_POS = 3;
            public static int ROW_TYPE_ORDER_POS_PHONE = 4;
            public static int ROW_TYPE_ORDER_NORMAL3 = 5;
            public static int ROW_TYPE_ORDER_AIR = 6;
            public static int ROW_TYPE_ORDER_AIR2 = 7;
            public static int ROW_TYPE_ORDER_HOTEL1 = 8;
            public static int ROW_TYPE_ORDER_HOTEL2 = 9;
            public static int ROW_TYPE_ORDER_SHOPPING = 10;// 百货类订单详情

            /**
             * The highest code is 10, so the count is 10 + 1 = 11.
             */
            public static int ROW_TYPE_COUNT = 11;
      }

}
