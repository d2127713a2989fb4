/*
 * Renders a view off-screen into a bitmap, and reports how many bytes a bitmap takes once
 * PNG-encoded.
 */
package com.soldenix.glatz.pomerodebus.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers.
 */
public class ImageUtil {

	/** Draws the view, measured and laid out at its own size, into a new bitmap. */
	public Bitmap createDrawableFromView(Context context, View view) {
		// UNSPECIFIED lets the view take whatever size it asks for. Measure and then layout must
		// both run before draw, or the view has no bounds to draw in.
		int livre = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(livre, livre);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// A view that measures 0 wide or 0 high makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * The size of the bitmap encoded as PNG. Same-sized pictures differ here when their content
	 * does. Android ignores the quality for PNG; 0 also keeps Robolectric's encoder compressing
	 * (there 100 means stored, so the size would only follow the pixel count).
	 */
	public int bitmapSizeInBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
		return out.size();
	}

}
