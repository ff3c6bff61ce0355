/*
 * Holds the settings for one row or widget: text and styled text, colour, size, icon sources,
 * layout and type codes, visibility, check and click state, listeners, animation, progress,
 * gravity and keyword highlighting. It has no logic of its own; each property is a field with a
 * plain getter and setter, which a caller fills before handing the object on. Several fields start
 * at a sentinel so an unset value can be told apart: image_id, color, curProgress and gravity
 * start at -1, while isVisible and isImgEnabled start true.
 */
package com.telterix.ui.adapter;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * 各行信息的类
 */
public class RowContent {
	/**
	 * 图标资源id,默认为-1
	 */
	protected int image_id = -1;

	/**
	 * 显示的文字
	 */
	protected String text;

	/**
	 * 该组件的id
	 */
	protected int classCode;

	/**
	 * 是否显示
	 */
	protected boolean isVisible = true;

	/**
	 * 是否被点击过
	 */
	protected boolean isClicked;

	/**
	 * 图片URL
	 */
	protected String imageURL;

	/**
	 * 显示文字颜色
	 */
	protected int color = -1;

	/**
	 * 图标图片
	 */
	protected Bitmap icon;

	/**
	 * 里面组件的参数
	 */
	protected RelativeLayout.LayoutParams params;

	/**
	 * 布局id，以表此布局为哪一种
	 */
	protected int layout_id;

	/**
	 * 类型
	 */
	protected int type;

	/**
	 * 动画
	 */
	protected Animation animation;

	/**
	 * 是否需要动画
	 */
	protected boolean animationDrawable;

	/**
	 * 是否选中
	 */
	protected boolean isChecked;

	/**
	 * 背景图片
	 */
	protected Bitmap backgroundIcon;

	/**
	 * TextView字体大小
	 */
	private int textSize;

	/**
	 * 该RowContent点击监听器
	 */
	private View.OnClickListener onClickListener;

	/**
	 * TextView字体是否加中划线
	 */
	private boolean isTextCenterLine=false;

	/**
	 * Long-press handler, kept apart from onClickListener; null until it is set.
	 */
	private View.OnLongClickListener onLongClickListener;

	/**
	 * 当前进度
	 */
	private int curProgress=-1;

	/**
	 * Styled text stored next to the plain text field; the two are set independently.
	 */
	private SpannableString spannableString;

	/**
	 * imageView 需要显示的资源
	 */
	private int srcResource_id;

	/**
	 * imageView 是否为圆图
	 */
	private boolean isCircleImage;

	/**
	 * Starts at 0, unlike image_id, which starts at -1.
	 */
	public int getSrcResource_id() {
		return srcResource_id;
	}

	public void setSrcResource_id(int srcResource_id) {
		this.srcResource_id = srcResource_id;
	}
	public boolean isImgEnabled() {
		return isImgEnabled;
	}

	/**
	 * Stored only; this class does not apply it to any view.
	 */
	public void setImgEnabled(boolean isImgEnabled) {
		this.isImgEnabled = isImgEnabled;
	}

	public View.OnClickListener getImgOnClickListener() {
		return imgOnClickListener;
	}

	/**
	 * Kept apart from onClickListener, so the image and the row can have different click handlers.
	 */
	public void setImgOnClickListener(View.OnClickListener imgOnClickListener) {
		this.imgOnClickListener = imgOnClickListener;
	}

	private boolean isImgEnabled=true;//imgview是否可用

	private View.OnClickListener imgOnClickListener;//imgview的点击事件

	/**
	 * Starts at -1, which differs from 0 (Gravity.NO_GRAVITY), so an unset value is not mistaken
	 * for no gravity.
	 */
	private int gravity=-1;

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public boolean isShowHighLightKeyWords() {
		return isShowHighLightKeyWords;
	}

	public void setShowHighLightKeyWords(boolean isShowHighLightKeyWords) {
		this.isShowHighLightKeyWords = isShowHighLightKeyWords;
	}

	public String getHighLightKeyWords() {
		return highLightKeyWords;
	}

	public void setHighLightKeyWords(String highLightKeyWords) {
		this.highLightKeyWords = highLightKeyWords;
	}

	/**
	 * Off by default, with highLightKeyWords starting as an empty string rather than null.
	 */
	private boolean isShowHighLightKeyWords=false;

	//高亮字符串
	private String highLightKeyWords="";

	/**
	 * width, height and background start at 0.
	 */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * The accessors are named TextViewBackground, but they read and write the background field.
	 */
	public int getTextViewBackground() {
		return background;
	}

	public void setTextViewBackground(int background) {
		this.background = background;
	}

	private int width;
	private int height;
	private int background;



	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * Free text with no default; it is null until setDescribe is called.
	 */
	protected String describe;



	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}


	/**
	 * 类型
	 * @return
	 */
	public int getType() {
		return type;
	}

	/**
	 *  布局id，以表此布局为哪一种
	 * @return
	 */
	public int getLayout_id() {
		return layout_id;
	}

	/**
	 * 显示的文字
	 * @return
	 */
	public String getText() {
		return text;
	}

	/**
	 * 图标资源id,默认为-1
	 * @return
	 */
	public int getImage_id() {
		return image_id;
	}

	/**
	 *  该组件的id
	 * @return
	 */
	public int getClassCode() {
		return classCode;
	}

	/**
	 * 显示文字的颜色
	 * @return
	 */
	public int getColor() {
		return color;
	}

	/**
	 * 类型
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * 布局id，以表此布局为哪一种
	 * @param layoutId
	 */
	public void setLayout_id(int layoutId) {
		// Writes the same field that getLayout_id returns; the parameter name differs only in
		// case.
		layout_id = layoutId;
	}
	/**
	 * 显示的文字
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * 图标资源id,默认为-1
	 * @param imageId
	 */
	public void setImage_id(int imageId) {
		image_id = imageId;
	}

	/**
	 * 该组件的id
	 * @param classCode
	 */
	public void setClassCode(int classCode) {
		this.classCode = classCode;
	}

	/**
	 * 针对textView设置文字颜色
	 * @param color
	 */
	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * 返回是否可视
	 * @return
	 */
	public boolean isVisible() {
		return isVisible;
	}

	/**
	 * 设置是否可视
	 * @param isVisible
	 */
	public void setVisible(boolean isVisible) {
		// Only records the flag; callers decide how a false value is shown.
		this.isVisible = isVisible;
	}

	public boolean isClicked() {
		return isClicked;
	}

	public void setClicked(boolean isClicked) {
		this.isClicked = isClicked;
	}
	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public RelativeLayout.LayoutParams getParams() {
		return params;
	}

	public void setParams(RelativeLayout.LayoutParams params) {
		this.params = params;
	}

	public Animation getAnimation() {
		return animation;
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public boolean isAnimationDrawable() {
		return animationDrawable;
	}

	public void setAnimationDrawable(boolean animationDrawable) {
		this.animationDrawable = animationDrawable;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public Bitmap getBackgroundIcon() {
		return backgroundIcon;
	}

	public void setBackgroundIcon(Bitmap backgroundIcon) {
		this.backgroundIcon = backgroundIcon;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	/**
	 * Stores the listener only; nothing in this class attaches it to a View.
	 */
	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public boolean isTextCenterLine() {
		return isTextCenterLine;
	}

	public void setTextCenterLine(boolean isTextCenterLine) {
		this.isTextCenterLine = isTextCenterLine;
	}

	public View.OnLongClickListener getOnLongClickListener() {
		return onLongClickListener;
	}

	public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
		this.onLongClickListener = onLongClickListener;
	}

	/**
	 * Stays -1 until setCurProgress is called, which keeps it apart from a real progress of 0.
	 */
	public int getCurProgress() {
		return curProgress;
	}

	public void setCurProgress(int curProgress) {
		this.curProgress = curProgress;
	}

	public SpannableString getSpannableString() {
		return spannableString;
	}

	/**
	 * Null until set; getText is unaffected by this value.
	 */
	public void setSpannableString(SpannableString spannableString) {
		this.spannableString = spannableString;
	}

	public boolean isCircleImage() {
		return isCircleImage;
	}

	public void setCircleImage(boolean isCircleImage) {
		this.isCircleImage = isCircleImage;
	}


}
