// Stand-in for Umeng social share's picture: keeps the bitmap's width x height, or the address.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	String picture;

	public UMImage(Context context, Bitmap bitmap) {
		picture = bitmap.getWidth() + "x" + bitmap.getHeight();
	}

	public UMImage(Context context, String url) {
		picture = url;
	}

	public String toString() {
		return picture;
	}
}
