/*
 * Holds one menu entry and its icon bitmap. setImage stores the image URL and, when it is
 * non-empty, loads the bitmap on a new thread; the bitmap field is written from that thread.
 */
package ru.rambler.news_framework.model;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import ru.rambler.news_framework.Const;
import ru.rambler.news_framework.utils.BitmapUtils;

/**
 *
 * Класс для описания элемента меню.
 */

public class MenuElem implements Serializable {

	private static final String TAG = MenuElem.class.getName();

	public String id = "";
	public String title = "";
	/**
	 * Has no initializer, so it stays null unless the parser sets it.
	 */
	public String type;
	private String image;
	/**
	 * Transient, so it is not serialized and is null after deserialization until setImage runs
	 * again.
	 */
	public transient Bitmap imageBitmap;
	public boolean selected;

	public MenuElem() {
		// An empty URL starts no load, so a bare MenuElem creates no thread.
		setImage("");
		selected = false;
	}

	public void setImage(final String image) {
		String imageUrl = image;
		if (Const.NULL.equalsIgnoreCase(image))
			imageUrl = "";
		this.image = imageUrl;

		// Each call with a non-empty URL starts its own thread, so repeated calls may load the
		// same image more than once.
		if (!TextUtils.isEmpty(imageUrl))
			new Thread() { // Загрузка изображения в отдельном потоке, чтобы не блокировать UI.
				@Override
				public void run() {
					loadImageBitmap();
				}
			}.start();
	}

	private void loadImageBitmap() {
		try {
			imageBitmap = BitmapUtils.getBitmap(image, 256);
		} catch (Throwable e) {
			Log.e(TAG, "Error: " + e.getLocalizedMessage());
		}
	}

	@Override
	public String toString() {
		return "MenuElem{" +
				"id='" + id + '\'' +
				", title='" + title + '\'' +
				", type='" + type + '\'' +
				'}';
	}
}
