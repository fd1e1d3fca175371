package com.jalbenex.seaplus.tool.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes an image in the background; null when that fails.
 */
public class GetcashcardImage extends AsyncTask<String, Void, Bitmap> {
	@Override
	protected Bitmap doInBackground(String... pUrls) {
		try {
			// Only the first URL is loaded.
			InputStream in = new URL(pUrls[0]).openStream();
			try {
				// decodeStream answers null for data that is not an image; the stream is closed
				// either way.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
