/*
 * Downloads a cash-card logo with GetcashcardImage, blocking until it finishes, and scales it to
 * 400 by 200 pixels.
 */
package com.jalbenex.seaplus.tool.imageloader;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;

public class CashCardlogo {
	public static Bitmap getLogo (String url) {
        Bitmap bitmap = null;
try{		GetcashcardImage task = new GetcashcardImage();
        try {
            // get() waits on the calling thread; any failure, including a null body, leaves bitmap
            // null.
            Bitmap body = task.execute(url).get();
            bitmap = Bitmap.createScaledBitmap(body, 400, 200, true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }}catch (Throwable ignored){}


        return bitmap;
	}
}
