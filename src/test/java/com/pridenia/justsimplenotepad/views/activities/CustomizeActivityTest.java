/*
 * Drives CustomizeActivity's two pages and checks each change in three places. These are the
 * stored preference, read back through a fresh CustomizeRepository, the banner the page draws, and
 * the toolbar of a newly opened NoteEditActivity. Banner pictures and icons are identified by
 * decoding candidate drawables and comparing bitmaps pixel for pixel, which needs NATIVE graphics.
 * Views are ordered left to right by their on-screen x. The h800dp qualifier leaves room for all
 * five tool rows, since RecyclerView only creates children for rows that fit.
 */
package com.pridenia.justsimplenotepad.views.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.Screens;
import com.pridenia.justsimplenotepad.di.AppModule;
import com.pridenia.justsimplenotepad.views.fragments.NoteEditFragment;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 and J12: the two customize pages, and the edit toolbar they set up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp") // every tool row on screen
public class CustomizeActivityTest {

    /**
     * The default display order of the tools. Index i also matches icons[i] in bannerIcons, so
     * this list names the banner icons too.
     */
    private static final List<String> DEFAULT_TOOLS = Arrays.asList("Bold", "Tag", "Photo", "Camera", "Switch input");

    @Test
    public void showTagsSwitchIsStoredAndTheBannerShowsTheTags() {
        // tag2 gets order 1 and tag1 order 2, yet the banner must read tag1 before tag2.
        tag("tag2", 1);
        tag("tag1", 2);
        CustomizeActivity activity = open();
        // Before the switch is turned on, the banner shows the plain picture and no tag text.
        assertEquals(R.drawable.banner_customize_note_list, bannerPicture(activity));
        assertEquals("", bannerText(activity));

        // tap settles for 100 ms so that the stored setting and the banner redraw land first.
        tap(showTagSwitch(activity));

        assertTrue(customize().isShowTagOnToolbar());
        assertEquals(R.drawable.banner_customize_note_list_with_tag, bannerPicture(activity));
        assertEquals("All  tag1  tag2", bannerText(activity));
        // Changing a setting also sets RESULT_OK on the page.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void switchingTagsOffClearsTheBannerTags() {
        tag("tag1", 1);
        // Stored before the page opens, so it starts with the switch checked and the tags shown.
        customize().setShowTagOnToolbar(true);
        CustomizeActivity activity = open();
        assertTrue(showTagSwitch(activity).isChecked());
        assertEquals("All  tag1", bannerText(activity));

        tap(showTagSwitch(activity));

        assertFalse(customize().isShowTagOnToolbar());
        assertEquals(R.drawable.banner_customize_note_list, bannerPicture(activity));
        assertEquals("", bannerText(activity));
    }

    @Test
    public void secondPageListsTheToolsInStoredOrderLikeTheBannerAndTheEditToolbar() {
        CustomizeActivity activity = open();

        // Each tool row shows only its name, so rows read as the plain tool names.
        assertEquals(DEFAULT_TOOLS, Screens.rows(tools(activity)));
        assertEquals(DEFAULT_TOOLS, bannerIcons(activity));
        assertEquals(DEFAULT_TOOLS, editToolbar());
    }

    @Test
    public void aSwitchDisablesAToolWhichTheBannerAndTheEditToolbarThenLeaveOut() {
        CustomizeActivity activity = open();
        // Child 2 is Photo in the default order.
        tap(tools(activity).getChildAt(2).findViewById(R.id.customize_list_item_switch));

        assertFalse(customize().isEnabled(CustomizeRepository.PREF_KEY_TOOL_PHOTO));
        List<String> rest = Arrays.asList("Bold", "Tag", "Camera", "Switch input");
        assertEquals(rest, bannerIcons(activity));
        assertEquals(rest, editToolbar());
    }

    @Test
    public void disablingEveryToolHidesTheEditToolbar() {
        CustomizeActivity activity = open();
        for (int i = 0; i < DEFAULT_TOOLS.size(); i++)
            tap(tools(activity).getChildAt(i).findViewById(R.id.customize_list_item_switch));

        // With all five tools off, the banner shows no icon and the edit screen hides its toolbar.
        assertEquals(Collections.emptyList(), bannerIcons(activity));
        NoteEditActivity edit = Screens.open(NoteEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteEditActivity.class));
        // The fragment's view sits in a container, and it is the container that turns GONE.
        assertEquals(View.GONE, ((View) editToolbarFragment(edit).getView().getParent()).getVisibility());
    }

    @Test
    public void dragReordersTheToolsAndTheOrderIsStored() {
        CustomizeActivity activity = open();
        RecyclerView tools = tools(activity);
        // Calls the ItemTouchHelper callback with the move a drag from row 0 to row 2 produces.
        // Bold is taken out and put back at index 2, which gives Tag, Photo, Bold, Camera, Switch
        // input.
        Screens.touchCallback(tools).onMove(tools,
                tools.findViewHolderForAdapterPosition(0), tools.findViewHolderForAdapterPosition(2));
        Screens.settle(500);

        List<String> moved = Arrays.asList("Tag", "Photo", "Bold", "Camera", "Switch input");
        assertEquals(moved, Screens.rows(tools));
        assertEquals(moved, bannerIcons(activity));
        // A newly opened page reads the stored order, so this proves the move was saved and not
        // only shown.
        assertEquals(moved, Screens.rows(tools(open())));
        assertEquals(moved, editToolbar());
    }

    @Test
    public void swipeRemovesOnlyTheRowNotTheStoredTool() {
        CustomizeActivity activity = open();
        RecyclerView tools = tools(activity);
        // Swiping row 0 takes Bold off the page list only; the stored list keeps all five tools,
        // and the banner does not change.
        Screens.touchCallback(tools).onSwiped(tools.findViewHolderForAdapterPosition(0), ItemTouchHelper.END);
        Screens.settle(500);

        assertEquals(DEFAULT_TOOLS.subList(1, 5), Screens.rows(tools));
        assertEquals(5, customize().getToolsPosition().size());
        assertEquals(DEFAULT_TOOLS, bannerIcons(activity));
    }

    @Test
    public void aStoredLegacyInputChangeToolIsRenamedToSwitchInput() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a stored order that uses the older key name, as raw preference text in the
        // bracketed list form; commit writes at once, before the repository reads it.
        app.getSharedPreferences(AppModule.PREF_KEY, Context.MODE_PRIVATE).edit()
                .putString(CustomizeRepository.PREF_KEY_TOOLS_POSITION, "[PREF_KEY_TOOL_INPUT_CHANGE, PREF_KEY_TOOL_BOLD]")
                .commit();

        // The old key comes back as PREF_KEY_TOOL_SWITCH_INPUT, and the order is kept.
        assertEquals(Arrays.asList(CustomizeRepository.PREF_KEY_TOOL_SWITCH_INPUT, CustomizeRepository.PREF_KEY_TOOL_BOLD),
                customize().getToolsPositionWithoutFilter());
    }

    private static CustomizeActivity open() {
        return Screens.open(CustomizeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomizeActivity.class));
    }

    private static CustomizeRepository customize() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh repository over the same preference file reads whatever the activity stored.
        return new CustomizeRepository(app.getSharedPreferences(AppModule.PREF_KEY, Context.MODE_PRIVATE), app);
    }

    private static void tag(String name, int order) {
        // blockingInsert returns only after the tag is written, before the page opens and reads
        // it.
        new TagRepository(Screens.database()).blockingInsert(new Tag(0, name, order));
    }

    private static void tap(View view) {
        view.performClick();
        Screens.settle(100);
    }

    private static Switch showTagSwitch(CustomizeActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.customize_first_page_recycler_view);
        return rows.getChildAt(0).findViewById(R.id.customize_list_item_switch);
    }

    private static RecyclerView tools(CustomizeActivity activity) {
        return activity.findViewById(R.id.customize_sec_page_recycler_view);
    }

    /** The tag line over the first page's banner, as it reads (joinTags leaves a trailing separator). */
    private static String bannerText(CustomizeActivity activity) {
        return String.join("", Screens.texts(activity.findViewById(R.id.banner))).trim();
    }

    /** The drawable resource the first page's banner pictures. */
    private static int bannerPicture(CustomizeActivity activity) {
        // The banner's first child is taken as its picture.
        ImageView picture = (ImageView) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // sameAs compares size, config and pixels. Decoding each candidate resource shows which
        // one is drawn; 0 means neither matched.
        for (int id : new int[]{R.drawable.banner_customize_note_list, R.drawable.banner_customize_note_list_with_tag})
            if (shown.sameAs(decode(id))) return id;
        return 0;
    }

    /** The tools whose icons the second page's banner shows, left to right. */
    private static List<String> bannerIcons(CustomizeActivity activity) {
        // Ordered as DEFAULT_TOOLS, so a match at index i names the tool DEFAULT_TOOLS.get(i).
        int[] icons = {R.drawable.ic_gray_bold, R.drawable.ic_gray_tags, R.drawable.ic_gray_landscape,
                R.drawable.ic_gray_camera, R.drawable.ic_gray_switch};
        ViewGroup banner = activity.findViewById(R.id.sec_banner);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < banner.getChildCount(); i++) shown.add(banner.getChildAt(i));
        List<String> names = new ArrayList<>();
        // The banner's children are sorted by screen position before they are named, so the order
        // is the one the user sees.
        for (View view : leftToRight(shown)) {
            Bitmap icon = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            for (int i = 0; i < icons.length; i++)
                if (icon.sameAs(decode(icons[i]))) names.add(DEFAULT_TOOLS.get(i));
        }
        return names;
    }

    /** The tools the edit screen's toolbar shows, left to right, named by their descriptions. */
    private static List<String> editToolbar() {
        // Opens a new edit screen on each call, so the result reflects what is stored at that
        // moment.
        NoteEditActivity edit = Screens.open(NoteEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoteEditActivity.class));
        ViewGroup toolbar = (ViewGroup) editToolbarFragment(edit).getView();
        List<View> shown = new ArrayList<>();
        // Only ImageButtons that are VISIBLE count, which leaves out hidden tools and any other
        // child.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton && toolbar.getChildAt(i).getVisibility() == View.VISIBLE)
                shown.add(toolbar.getChildAt(i));
        List<String> names = new ArrayList<>();
        // Each button's content description names its tool in the same words as DEFAULT_TOOLS.
        for (View view : leftToRight(shown)) names.add(view.getContentDescription().toString());
        return names;
    }

    private static NoteEditFragment editToolbarFragment(NoteEditActivity edit) {
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments())
            if (fragment instanceof NoteEditFragment) return (NoteEditFragment) fragment;
        throw new AssertionError("no NoteEditFragment");
    }

    private static List<View> leftToRight(List<View> views) {
        List<View> sorted = new ArrayList<>(views);
        // Compares screen x only; views at the same x keep their list order, because List.sort is
        // stable.
        sorted.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return Integer.compare(pa[0], pb[0]);
        });
        return sorted;
    }

    private static Bitmap decode(int id) {
        // Decodes the resource the same way each time, so its bitmap can be compared with sameAs.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }
}
