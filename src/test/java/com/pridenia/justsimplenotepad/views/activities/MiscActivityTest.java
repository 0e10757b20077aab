/*
 * Opens MiscActivity and checks its two-row list. The checks cover what each row reads, which row
 * starts a browser, and whether a reused row holder is fully reset when it is bound to another
 * item. Rows are read through Screens.rows, so two texts in one row show up joined by " | ".
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.Screens;
import com.pridenia.justsimplenotepad.adapters.MiscListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J14: the misc screen. */
@RunWith(RobolectricTestRunner.class)
public class MiscActivityTest {

    @Test
    public void privacyPolicyRowOpensABrowserOnItsAddress() {
        MiscActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("Privacy policy", Screens.rows(list).get(0));

        // Tapping the first row should start an ACTION_VIEW intent with the policy address as its
        // data.
        list.getChildAt(0).performClick();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://notepad.example/privacy-policy/"), browser.getData());
    }

    @Test
    public void contactRowShowsTheFeedbackAddressAndStartsNothing() {
        MiscActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Privacy policy", "Any feedback is welcome | Email: feedback@notepad.example"),
                Screens.rows(list));

        // The contact row only displays text, so no intent is queued.
        list.getChildAt(1).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecycledRowTakesTheLinesAndSizeOfItsNewItem() {
        RecyclerView list = open().findViewById(R.id.recycler_view);
        MiscListAdapter adapter = (MiscListAdapter) list.getAdapter();
        // One holder is created and then bound to items in turn, as recycling would. This checks
        // that each bind undoes what the previous item set.
        MiscListAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        TextView first = holder.itemView.findViewById(R.id.text1);
        TextView second = holder.itemView.findViewById(R.id.text2);
        // The size as created, before any bind; binding item 0 must bring it back to this value.
        float singleLineSize = first.getTextSize();

        adapter.bindViewHolder(holder, 0);
        // Item 1 has a second line, so text2 becomes visible.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, second.getVisibility());

        // Binding item 0 again must hide text2 and restore the first line's original size.
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(singleLineSize, first.getTextSize(), 0f);
    }

    private static MiscActivity open() {
        return Screens.open(MiscActivity.class, new Intent(RuntimeEnvironment.getApplication(), MiscActivity.class));
    }
}
