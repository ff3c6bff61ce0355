package cn.jpush.im.android.demo.activity;

/**
 * The chat screen. Chat is not in this part of the app; the screen only opens.
 */
public class ChatActivity extends BaseActivity {
}
