package com.telterix.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request as JSON on a worker thread and reads the JSON answer into a bean. The listener
 * is called back on the main thread: with the bean whatever its header code, or with the message
 * of a failed connection.
 */
public class HttpUtil {

	public interface ResultListener<T> {
		void onResult(T bean);

		void onError(String error);
	}

	private static final Gson gson = new Gson();

	public static <T> void post(final String url, final Object params, final Class<? extends T> type,
			final ResultListener<T> listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				T bean = null;
				String error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
					OutputStream os = conn.getOutputStream();
					os.write(gson.toJson(params).getBytes("UTF-8"));
					os.close();
					InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
					bean = gson.fromJson(in, type);
					in.close();
					conn.disconnect();
				} catch (Exception e) {
					error = e.getMessage() != null ? e.getMessage() : e.toString();
				}
				final T result = bean;
				final String message = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (message != null) {
							listener.onError(message);
						} else {
							listener.onResult(result);
						}
					}
				});
			}
		}).start();
	}
}
