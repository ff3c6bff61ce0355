package cn.jpush.im.android.demo.application;

import android.app.Application;

/**
 * The application class named in the manifest; getInstance() is the running application.
 */
public class JPushDemoApplication extends Application {
	private static JPushDemoApplication instance;

	public static JPushDemoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
