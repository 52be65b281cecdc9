/*
 * Reads a whole image stream into memory, decodes it with the platform ImageDecoder and shows the
 * result, starting it when it is animated. The header listener records whether the source is a
 * GIF, and any read or decode failure leaves that flag false with no drawable set.
 */
package jp.ixmevo.android.climber.basecode.common.specialbanner;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * ImageView that shows an animated gif, decoded by the platform
 */
public class GifDecoderView extends ImageView {

	private boolean mIsGif;

	public GifDecoderView(Context context, InputStream is, SpecialBannerAds.OnBannerDismissListener listener) {
		super(context);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = is.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			Drawable gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes.toByteArray())),
					(decoder, info, source) -> mIsGif = "image/gif".equals(info.getMimeType()));
			setImageDrawable(gif);
			// Still images decode to a drawable that is not animated, so they are shown without
			// starting anything.
			if (gif instanceof AnimatedImageDrawable) {
				((AnimatedImageDrawable) gif).start();
			}
		} catch (Exception e) {
			mIsGif = false;
		}
	}

	public boolean isGifImage() {
		return mIsGif;
	}

	public void stopRendering() {
		if (getDrawable() instanceof AnimatedImageDrawable) {
			((AnimatedImageDrawable) getDrawable()).stop();
		}
	}
}
