// Stand-in for the com.apofiss.engine engine, which is not rebuilt: loads an image asset onto a
// texture at (x, y) and gives the region it fills.
package com.apofiss.engine.f.c.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class c {
	public static b a(com.apofiss.engine.f.c.a_2 pTexture, Context pContext, String pAsset, int pX, int pY) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try(InputStream in = pContext.getAssets().open(pAsset)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch(IOException e) {
			throw new IllegalArgumentException(pAsset, e);
		}
		return new b(pTexture, pX, pY, bounds.outWidth, bounds.outHeight);
	}
}
