/*
 * Prints the channel list instead of asserting on it: the list title after "==", then each group
 * after "[+]" with its children indented below it.
 */
package com.syridex.news.gate.video;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the host: launches MainActivity, opens the activity that it
 * asked for and prints the channel list that ListActivity shows. Run by the README's start
 * command, not by the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// ListActivity is built from the very intent MainActivity started, so it gets whatever
		// extras a real launch would give it.
		ListActivity list = Robolectric.buildActivity(ListActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().visible().get();
		ExpandableListView listview = list.findViewById(R.id.expandableListView1);
		ExpandableListAdapter adapter = listview.getExpandableListAdapter();
		System.out.println("== " + ((TextView) list.findViewById(R.id.textView1)).getText());
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listview.expandGroup(i);
			// Rows are built fresh with no view to reuse, so printing never touches the rows the
			// list itself shows.
			System.out.println("[+] " + text(adapter.getGroupView(i, true, null, listview)));
			for (int j = 0; j < adapter.getChildrenCount(i); j++) {
				System.out.println("      " + text(adapter.getChildView(i, j, false, null, listview)));
			}
		}
	}

	/**
	 * Every group and child row must hold a TextView with id textView1, or this throws.
	 */
	private static CharSequence text(View row) {
		return ((TextView) row.findViewById(R.id.textView1)).getText();
	}
}
