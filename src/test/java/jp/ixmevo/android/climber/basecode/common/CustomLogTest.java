/*
 * Checks through Robolectric's captured log that showLog writes each message under the tag it is
 * given, or under "Climber" with the one-argument form.
 */
package jp.ixmevo.android.climber.basecode.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomLogTest {

	@Test
	public void bothOverloadsLogTheirMessage() {
		CustomLog.showLog("Tag", "with tag");
		CustomLog.showLog("no tag");
		assertEquals("with tag", ShadowLog.getLogsForTag("Tag").get(0).msg);
		assertEquals("no tag", ShadowLog.getLogsForTag("Climber").get(0).msg);
	}
}
