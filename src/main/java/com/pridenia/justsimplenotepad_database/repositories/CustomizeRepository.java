/*
 * Stores toolbar tool settings in SharedPreferences. Each tool key holds a boolean enabled flag,
 * and one more key holds the tool order as the text of a List's toString. Construction renames the
 * legacy input-change key in the stored order. initialTools writes the default order and enables
 * five tools only when no order is stored yet. Readers parse the order text back and keep only
 * known keys; getToolsPosition also keeps only enabled ones, and getToolPosition,
 * getShowToolsCount and isEmptyEnabledTools build on that list.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import android.app.Application;
import android.content.SharedPreferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CustomizeRepository {

    private final SharedPreferences sharedPreferences;
    private final Application application;

    public static final String PREF_KEY_TOOL_BOLD = "PREF_KEY_TOOL_BOLD";
    public static final String PREF_KEY_TOOL_TAG = "PREF_KEY_TOOL_TAG";
    public static final String PREF_KEY_TOOL_PHOTO = "PREF_KEY_TOOL_PHOTO";
    public static final String PREF_KEY_TOOL_CAMERA = "PREF_KEY_TOOL_CAMERA";
    public static final String PREF_KEY_TOOL_MIC = "PREF_KEY_TOOL_MIC";
    public static final String PREF_KEY_TOOL_SWITCH_INPUT = "PREF_KEY_TOOL_SWITCH_INPUT";
    public static final String PREF_KEY_SHOW_TAG_ON_LIST = "PREF_KEY_SHOW_TAG_ON_LIST";

    /**
     * Holds text such as "[PREF_KEY_TOOL_BOLD, PREF_KEY_TOOL_TAG]", as written by
     * setToolsPosition.
     */
    public static final String PREF_KEY_TOOLS_POSITION = "PREF_KEY_TOOLS_POSITION";
    public static final String PREF_VERSION = "PREF_VERSION";

    /**
     * Only these keys survive parsing of the stored order. The mic key is not listed, so it is
     * always dropped from the order. The legacy input-change key is listed so that
     * fixVersionProblem finds it to rename.
     */
    private static final List<String> availableTools = Arrays.asList(
            PREF_KEY_TOOL_BOLD,
            PREF_KEY_TOOL_TAG,
            PREF_KEY_TOOL_PHOTO,
            PREF_KEY_TOOL_CAMERA,
            PREF_KEY_TOOL_SWITCH_INPUT,
            "PREF_KEY_TOOL_INPUT_CHANGE"
    );

    @Inject
    public CustomizeRepository(SharedPreferences sharedPreferences, Application application) {
        this.sharedPreferences = sharedPreferences;
        this.application = application;
        // Runs on every construction, so the rename is done before any caller reads the order.
        fixVersionProblem();
    }

    // Renames the legacy input-change tool key to its current name in the stored order
    private void fixVersionProblem() {
        List<String> tools = getToolsPositionWithoutFilter();
        int pos = tools.indexOf("PREF_KEY_TOOL_INPUT_CHANGE");
        if(pos >= 0) {
            tools.set(pos, PREF_KEY_TOOL_SWITCH_INPUT);
            setToolsPosition(tools);
        }
    }

    public void initialTools() {
        // The version is written on every call, even when the defaults below are skipped.
        setVersion(1);
        // Any stored order, even an empty one, skips the defaults, so an order and flags a user
        // has already set are kept.
        if(sharedPreferences.contains(PREF_KEY_TOOLS_POSITION)) {
            return;
        }
        String[] defaultPositions = {
                PREF_KEY_TOOL_BOLD,
                PREF_KEY_TOOL_TAG,
                PREF_KEY_TOOL_PHOTO,
                PREF_KEY_TOOL_CAMERA,
                PREF_KEY_TOOL_SWITCH_INPUT
        };
        setToolsPosition(new ArrayList<String>(Arrays.asList(defaultPositions)));

        String[] enableTools = {
                PREF_KEY_TOOL_BOLD,
                PREF_KEY_TOOL_TAG,
                PREF_KEY_TOOL_PHOTO,
                PREF_KEY_TOOL_CAMERA,
                PREF_KEY_TOOL_SWITCH_INPUT
        };
        for(String tool: enableTools) {
            putBoolean(tool, true);
        }
    }

    /**
     * Counts from the right end of the enabled order. With enabled order [BOLD, TAG, PHOTO], count
     * is 3: BOLD gives 3-0-1=2, TAG gives 1 and PHOTO gives 0.
     */
    public int getToolPosition(final String prefKey) {
        int count = getShowToolsCount();
        int index = getToolsPosition().indexOf(prefKey);
        return count - index - 1;
    }

    /**
     * Keeps the stored order but drops every tool whose flag is false or unset.
     */
    public List<String> getToolsPosition() {
        return Observable.fromIterable(getToolsPositionWithoutFilter())
                .filter(this::isEnabled)
                .toList()
                .blockingGet();
    }
    public void setToolsPosition(List<String> position) {
        // List.toString gives the "[a, b]" form that getToolsPositionWithoutFilter parses.
        putString(PREF_KEY_TOOLS_POSITION, position.toString());
    }

    // Parses the stored List.toString() form back into known tool keys
    public List<String> getToolsPositionWithoutFilter() {
        // Strips a leading "[" and trailing "]", removes all whitespace, then splits on commas.
        // "[A, B]" becomes "A, B", then "A,B", then [A, B]. A missing value splits to [""], which
        // the filter drops, giving an empty list.
        return Observable.fromArray(
                sharedPreferences.getString(PREF_KEY_TOOLS_POSITION, "")
                        .replaceAll("^\\[|]$", "")
                        .replaceAll("\\s", "")
                        .split(",")
        )
            .filter(availableTools::contains)
            .toList()
            .blockingGet();
    }

    /**
     * Counts the keys in getToolsPosition whose flag reads true.
     */
    public int getShowToolsCount() {
        int count = 0;
        for(String prefKey: getToolsPosition()) {
            if(sharedPreferences.getBoolean(prefKey, false)) {
                ++count;
            }
        }
        return count;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously before returning, so a read right after sees the new value.
        editor.commit();
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void setVersion(int version) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREF_VERSION, version);
        editor.commit();
    }

    public boolean isEnabled(final String key) {
        // A key that was never written reads as false, so such a tool counts as disabled.
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean isShowTagOnToolbar() {
        return isEnabled(PREF_KEY_SHOW_TAG_ON_LIST);
    }

    public void setShowTagOnToolbar(boolean showTag) {
        putBoolean(PREF_KEY_SHOW_TAG_ON_LIST, showTag);
    }

    public boolean isEmptyEnabledTools() {
        // True when no order is stored or none of the listed tools is enabled.
        return getToolsPosition().size() == 0;
    }
}
