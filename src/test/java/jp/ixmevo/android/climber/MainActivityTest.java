/*
 * Runs MainActivity end to end against a local AdServer serving stubs/sample, then checks that the
 * banner shows a GIF view and that clicking its second child empties the content frame.
 */
package jp.ixmevo.android.climber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

import adserver.AdServer;
import jp.ixmevo.android.climber.basecode.common.specialbanner.GifDecoderView;
import jp.ixmevo.android.climber.basecode.common.specialbanner.SpecialBannerAds;

/** Starts the app with the stand-in ad server serving stubs/sample. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void showsTheBannerUntilItIsClosed() throws Exception {
		// Port 0 lets the system pick a free port; the proxy settings then send the app's http
		// requests to it, and the server answers by path whatever host was named.
		HttpServer server = AdServer.start(0, Paths.get("stubs/sample"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			// setup runs create, start and resume, so the banner is built and loaded before get
			// returns.
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			ViewGroup content = activity.findViewById(android.R.id.content);
			SpecialBannerAds banner = (SpecialBannerAds) content.getChildAt(0);
			assertTrue(banner.getChildAt(0) instanceof GifDecoderView);
			banner.getChildAt(1).performClick();
			assertEquals(0, content.getChildCount());
		} finally {
			server.stop(0);
		}
	}
}
