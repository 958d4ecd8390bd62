/*
 * Checks ListActivity under Robolectric in three locales: the title banner, the text and icon of
 * the four rows shown once the first group opens, the open and closed group indicators, and the
 * intent a tap on a channel sends to the page player.
 */
package com.syridex.news.gate.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldalio.utils.videoActivityYouTube;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
	// The colours of the shipped icons world, live, news and business.
	private static final int[] ICONS = { 0xff1e5ac8, 0xffd21e1e, 0xff8232aa, 0xff1e963c };

	/** Opens the list with its first group expanded and returns its four visible rows. */
	private static View[] firstGroupOpen(ListActivity list) {
		ExpandableListView listview = list.findViewById(R.id.expandableListView1);
		listview.expandGroup(0);
		// Expanding only marks the list for a new layout; idling the main looper runs it, so
		// getChildCount counts the new rows.
		shadowOf(Looper.getMainLooper()).idle();
		// The indicator checks below read row 0 as the open group and row 3 as a closed one, so
		// the first group must have exactly two children between them.
		assertEquals(4, listview.getChildCount());
		View[] rows = new View[4];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = listview.getChildAt(i);
		}
		return rows;
	}

	private static void assertShows(int titleBackground, String... titles) {
		// visible() attaches the activity's window, so the list gets a size and lays out its rows.
		ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().visible().get();
		TextView title = list.findViewById(R.id.textView1);
		// getCreatedFromResId tells which drawable resource made the banner, so each locale is
		// matched by resource id rather than by pixels.
		assertEquals(titleBackground, shadowOf(title.getBackground()).getCreatedFromResId());
		View[] rows = firstGroupOpen(list);
		for (int i = 0; i < rows.length; i++) {
			assertEquals(titles[i], ((TextView) rows[i].findViewById(R.id.textView1)).getText().toString());
			ImageView icon = rows[i].findViewById(R.id.imageView1);
			// The ARGB value of the pixel at (16, 16) must equal ICONS[i], so row i must show icon
			// i; a row icon that is not a BitmapDrawable fails the cast.
			assertEquals(ICONS[i], ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(16, 16));
		}
		ImageView open = rows[0].findViewById(R.id.imageView2);
		ImageView closed = rows[3].findViewById(R.id.imageView2);
		assertEquals(R.drawable.expandablelistviewindicator, shadowOf(open.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.expandablelistviewindicatordown, shadowOf(closed.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void showsTheEnglishChannels() {
		// With no qualifier the default resources must give the English banner and titles.
		assertShows(R.drawable.listactivity_title_en, "World", "World News Live", "World News Report", "Business");
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void showsTheSimplifiedChineseChannelsInChina() {
		assertShows(R.drawable.listactivity_title_cn, "世界", "世界新闻直播", "世界新闻报道", "财经");
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void showsTheTraditionalChineseChannelsElsewhere() {
		// A Taiwan locale must get the banner named _hk and the traditional titles.
		assertShows(R.drawable.listactivity_title_hk, "世界", "世界新聞直播", "世界新聞報道", "財經");
	}

	@Test
	public void tapOnAnEntryOpensThePlayerWithItsExtras() {
		ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().visible().get();
		// In the default locale row 2 is "World News Report", the channel whose extras are checked
		// below.
		firstGroupOpen(list)[2].performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		// This row opens the page player and carries the YouTube flag "1"; the extra keys, written
		// as literals, equal the DInterface constants.
		assertEquals(videoActivityYouTube.class.getName(), next.getComponent().getClassName());
		assertEquals("http://video.example.com/watch?v=world-report", next.getStringExtra("DD_ACCESSURL"));
		assertEquals("World News Report", next.getStringExtra("DD_TITLE"));
		assertEquals("news.png", next.getStringExtra("DD_ICON"));
		assertEquals("1", next.getStringExtra("DD_YOUTUBE_FLAG"));
	}
}
