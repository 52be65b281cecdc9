/*
 * Downloads an XML document from a URL and flattens it into a map from element name to trimmed
 * text, closing the stream even when parsing throws.
 */
package jp.ixmevo.android.climber.basecode.common;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class Common {

	/**
	 * read the special banner's xml file
	 * 
	 * @param url
	 *            String : link of newgames.xml
	 * @return HashMap : the text of each element under its tag name
	 */
	public static HashMap<String, String> getXMLContentOfSpecialBanner(String url) throws Exception {
		HashMap<String, String> data = new HashMap<String, String>();
		InputStream is = new URL(url).openStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, null);
			String tag = null;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG) {
					// Only the latest start tag is kept, so text goes under the innermost open
					// element and a repeated tag overwrites its earlier value; for
					// <a><gif>1</gif></a> the map is {gif=1}.
					tag = parser.getName();
				} else if (type == XmlPullParser.TEXT && !parser.isWhitespace()) {
					data.put(tag, parser.getText().trim());
				}
			}
		} finally {
			is.close();
		}
		return data;
	}
}
