/*
 * A full-size RelativeLayout that, when built with a listener, fetches a banner description
 * through Common from a fixed XML address. It downloads the image named by the "banner" entry and
 * shows it as an animated GIF or a still bitmap depending on the "gif" entry, plus a close image.
 * The listener hears onSuccess, onError(0) when the download connection fails, onError(1) when the
 * banner cannot be shown, and onDismiss when the close image is tapped. Tapping the banner opens
 * its "url" entry in a browser. All fetching runs on the calling thread during construction.
 */
package jp.ixmevo.android.climber.basecode.common.specialbanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import jp.ixmevo.android.climber.R;
import jp.ixmevo.android.climber.basecode.common.Common;

public class SpecialBannerAds extends RelativeLayout {

	private OnBannerDismissListener mListener;
	private HashMap<String, String> data;
	private GifDecoderView banner;
	private ImageView mImage;
	private int mIsGif;
	private ImageView crossImageView;
	private Context mContext;

	/**
	 * Only this constructor calls init. The two attribute constructors leave the view empty and
	 * without a listener.
	 */
	public SpecialBannerAds(Context context, OnBannerDismissListener listener) {
		super(context);
		this.mContext = context;
		setListener(listener);
		LayoutParams param = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		param.setMargins(0, 0, 0, 0);
		setLayoutParams(param);
		init();
	}

	public SpecialBannerAds(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SpecialBannerAds(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(OnBannerDismissListener listener) {
		this.mListener = listener;
	}

	public void init() {
		createCrossImage();
		setUpBanner(0);
		// The close image is added after the banner, so it is drawn above it at the top-left
		// corner.
		this.addView(crossImageView, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * getInputStream when download image from newgames.xml file
	 * 
	 * @param web
	 *            String : contains link of image banner
	 * @return InputStream
	 */
	private InputStream getInputStream(String web) {
		URL url;
		InputStream input = null;
		// On any failure, including a missing "banner" entry, this reports onError(0) and returns
		// null. For a still image, decodeStream then gives no bitmap, so onError(1) follows as
		// well.
		try {
			url = new URL(web);
			HttpURLConnection httpCon = (HttpURLConnection) url
					.openConnection();
			input = httpCon.getInputStream();
		} catch (Exception e) {
			if (mListener != null) {
				mListener.onError(0);
			}
		}
		return input;
	}

	private void createCrossImage() {
		crossImageView = new ImageView(getContext());
		crossImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onDismiss();
				}
			}
		});

		Drawable crossDrawable = getContext().getResources().getDrawable(
				R.drawable.banner_close);
		crossImageView.setImageDrawable(crossDrawable);
		crossImageView.setVisibility(View.VISIBLE);
	}

	private void setUpBanner(int angle) {
		InputStream is = null;
		try {
			data = Common
					.getXMLContentOfSpecialBanner("http://banners.example/newgames/newgames.xml");
			is = getInputStream(data.get("banner"));
			LayoutParams param = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			param.addRule(ALIGN_PARENT_TOP);
			param.addRule(CENTER_HORIZONTAL);

			// A value of 1 selects the GIF view and 0 a plain ImageView. Anything else, or text
			// that is not a number, ends in onError(1).
			if (data.containsKey("gif")) {
				mIsGif = Integer.parseInt(data.get("gif"));
			} else {
				// no type given: treated as a loading error below
				mIsGif = -1;
			}
			// if image is .gif
			if (mIsGif == 1) {
				banner = new GifDecoderView(mContext, is, mListener);
				if (banner.isGifImage()) {
					banner.setLayoutParams(param);
					this.addView(banner);
					banner.setOnClickListener(onBannerClick);
				} else {
					throw new Exception("cant loading image");
				}
			} else if (mIsGif == 0) {
				mImage = new ImageView(mContext);
				mImage.setLayoutParams(param);
				Bitmap img = BitmapFactory.decodeStream(is);
				if (img != null) {
					mImage.setImageBitmap(img);
					this.addView(mImage);
					mImage.setOnClickListener(onBannerClick);
				} else {
					throw new Exception("cant loading image");
				}
			} else {
				throw new Exception("cant loading image");
			}

			// onSuccess is reached only after a banner view has been added.
			if (mListener != null) {
				mListener.onSuccess();
			}
		} catch (Exception e) {
			if (mListener != null) {
				mListener.onError(1);
			}
		} finally {
			// The stream is closed in every case, and any error while closing is ignored.
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * open banner url when click
	 */
	OnClickListener onBannerClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The url comes from the data loaded in setUpBanner.
			String url = data.get("url");

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(url));
			mContext.startActivity(intent);
		}
	};

	/****
	 * stopLoading call when remove banner from view
	 */
	public void stopLoading() {
		// A GIF banner has its rendering stopped first. Then every child, including the close
		// image, is removed.
		if (mIsGif == 1) {
			banner.stopRendering();
		}
		removeAllViews();
	}

	public void resumeLoading() {

	}

	public void destroy() {

	}

	/**
	 * Call this only after onSuccess, because it reads the drawable of whichever view mIsGif
	 * selected.
	 */
	public int getWidthOfBanner() {
		if (mIsGif == 1) {
			return this.banner.getDrawable().getIntrinsicWidth();
		} else {
			return this.mImage.getDrawable().getIntrinsicWidth();
		}
	}

	/**
	 * <b> interface listen status of banner </b>
	 */
	public interface OnBannerDismissListener {
		/**
		 * call when loading image error
		 */
		public void onError(int errorCode);

		/**
		 * call when loading image success
		 */
		public void onSuccess();

		/**
		 * call when banner is dismiss
		 */
		public void onDismiss();
	}

}
