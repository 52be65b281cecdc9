/*
 * Builds SpecialBannerAds against a local AdServer that serves a temporary folder, writing a
 * newgames.xml and its image for each case, and checks the listener events, the child views and
 * the banner's behaviour on click and on stopLoading.
 */
package jp.ixmevo.android.climber.basecode.common.specialbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedImageDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpecialBannerAdsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
	private final List<String> events = new ArrayList<>();
	/**
	 * Records each callback in order, such as success then dismiss.
	 */
	private final SpecialBannerAds.OnBannerDismissListener listener = new SpecialBannerAds.OnBannerDismissListener() {
		public void onError(int errorCode) { events.add("error" + errorCode); }
		public void onSuccess() { events.add("success"); }
		public void onDismiss() { events.add("dismiss"); }
	};

	@Before
	public void startServer() throws Exception {
		server = AdServer.start(0, folder.getRoot().toPath());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Both files go under newgames/, and the XML names the image by a URL whose path is
	 * /newgames/<image>; AdServer answers by path alone, so the example host is never contacted.
	 * The gif element is inserted as given, so an empty string leaves it out.
	 */
	private SpecialBannerAds load(String gif, String image, byte[] bytes) throws Exception {
		File dir = new File(folder.getRoot(), "newgames");
		dir.mkdirs();
		Files.write(new File(dir, image).toPath(), bytes);
		Files.write(new File(dir, "newgames.xml").toPath(), ("<newgames>\n <banner>http://banners.example/newgames/" + image
				+ "</banner>\n " + gif + "\n <url>http://game.example/page</url>\n</newgames>").getBytes());
		// Loading happens in the constructor, so the events are already recorded when it returns.
		return new SpecialBannerAds(activity, listener);
	}

	private static byte[] sample(String name) throws Exception {
		return Files.readAllBytes(Paths.get("stubs/sample/newgames", name));
	}

	@Test
	public void stillBannerShowsOpensItsLinkAndCloses() throws Exception {
		SpecialBannerAds ads = load("<gif>0</gif>", "banner.png", sample("banner.png"));
		assertEquals(Arrays.asList("success"), events);
		assertEquals(2, ads.getChildCount());
		// The sample PNG gives a banner width of 480 and a drawable 112 pixels high.
		assertEquals(480, ads.getWidthOfBanner());
		assertEquals(112, ((ImageView) ads.getChildAt(0)).getDrawable().getIntrinsicHeight());

		// Clicking the image starts a VIEW intent on the XML's url element.
		ads.getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://game.example/page", intent.getDataString());

		// The second child closes the banner and reports dismiss.
		ads.getChildAt(1).performClick();
		assertEquals(Arrays.asList("success", "dismiss"), events);
	}

	@Test
	public void gifBannerAnimatesUntilStopLoading() throws Exception {
		SpecialBannerAds ads = load("<gif>1</gif>", "banner.gif", sample("banner.gif"));
		assertEquals(Arrays.asList("success"), events);
		assertEquals(480, ads.getWidthOfBanner());
		AnimatedImageDrawable gif = (AnimatedImageDrawable) ((ImageView) ads.getChildAt(0)).getDrawable();
		assertTrue(gif.isRunning());

		// stopLoading halts the animation and removes every child.
		ads.stopLoading();
		assertFalse(gif.isRunning());
		assertEquals(0, ads.getChildCount());
	}

	@Test
	public void failuresEndInOnErrorWithNoBanner() throws Exception {
		// Three failure cases: no gif element with a valid PNG, and unreadable image bytes with
		// gif set to 0 or to 1; each leaves one child and reports error code 1.
		for (String gif : new String[] { "", "<gif>0</gif>", "<gif>1</gif>" }) {
			events.clear();
			byte[] image = gif.isEmpty() ? sample("banner.png") : "no image".getBytes();
			assertEquals(1, load(gif, "banner", image).getChildCount());
			assertEquals(gif, Arrays.asList("error1"), events);
		}
		// With the server stopped the XML fetch itself fails, which also ends in error code 1 with
		// one child.
		server.stop(0);
		events.clear();
		assertEquals(1, new SpecialBannerAds(activity, listener).getChildCount());
		assertEquals(Arrays.asList("error1"), events);
	}
}
