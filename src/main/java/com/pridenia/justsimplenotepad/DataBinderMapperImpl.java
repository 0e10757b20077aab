/*
 * Maps layout resource ids and view tags to binding classes for eleven layouts, and bindable
 * property ids back to names. getDataBinder turns an R.layout id into a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id. The lookup
 * tables are filled in static initializers and are only read after that. collectDependencies lists
 * the other mappers, which handle layouts outside this table.
 */
package com.pridenia.justsimplenotepad;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.pridenia.justsimplenotepad.databinding.ArchivedEditFragmentBindingImpl;
import com.pridenia.justsimplenotepad.databinding.ArchivedListItemBindingImpl;
import com.pridenia.justsimplenotepad.databinding.CustomizeListItemBindingImpl;
import com.pridenia.justsimplenotepad.databinding.NoteEditBindingImpl;
import com.pridenia.justsimplenotepad.databinding.NoteEditFragmentBindingImpl;
import com.pridenia.justsimplenotepad.databinding.NoteEditTagBindingImpl;
import com.pridenia.justsimplenotepad.databinding.NoteEditTagListDialogBindingImpl;
import com.pridenia.justsimplenotepad.databinding.NoteListItemBindingImpl;
import com.pridenia.justsimplenotepad.databinding.TagListItemBindingImpl;
import com.pridenia.justsimplenotepad.databinding.TagModifyDialogBindingImpl;
import com.pridenia.justsimplenotepad.databinding.ToolbarTagListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for "not one of these layouts".
   */
  private static final int LAYOUT_ARCHIVEDEDITFRAGMENT = 1;

  private static final int LAYOUT_ARCHIVEDLISTITEM = 2;

  private static final int LAYOUT_CUSTOMIZELISTITEM = 3;

  private static final int LAYOUT_NOTEEDIT = 4;

  private static final int LAYOUT_NOTEEDITFRAGMENT = 5;

  private static final int LAYOUT_NOTEEDITTAG = 6;

  private static final int LAYOUT_NOTEEDITTAGLISTDIALOG = 7;

  private static final int LAYOUT_NOTELISTITEM = 8;

  private static final int LAYOUT_TAGLISTITEM = 9;

  private static final int LAYOUT_TAGMODIFYDIALOG = 10;

  private static final int LAYOUT_TOOLBARTAGLISTITEM = 11;

  /**
   * Keyed by R.layout id, with one of the LAYOUT_ constants as the value; sized for the eleven
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archived_edit_fragment, LAYOUT_ARCHIVEDEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archived_list_item, LAYOUT_ARCHIVEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customize_list_item, LAYOUT_CUSTOMIZELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_edit, LAYOUT_NOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_edit_fragment, LAYOUT_NOTEEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_edit_tag, LAYOUT_NOTEEDITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_edit_tag_list_dialog, LAYOUT_NOTEEDITTAGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_list_item, LAYOUT_NOTELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_list_item, LAYOUT_TAGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_modify_dialog, LAYOUT_TAGMODIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_tag_list_item, LAYOUT_TOOLBARTAGLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the table skip to the final return null, so a different mapper can handle
    // them.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant the view was inflated from; without a tag the
      // binding can't be matched, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0" for its layout; a known layout id with
      // any other tag throws IllegalArgumentException naming the received tag, rather than
      // building the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ARCHIVEDEDITFRAGMENT: {
          if("layout/archived_edit_fragment_0".equals(tag)) {
            return new ArchivedEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archived_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEDLISTITEM: {
          if("layout/archived_list_item_0".equals(tag)) {
            return new ArchivedListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archived_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZELISTITEM: {
          if("layout/customize_list_item_0".equals(tag)) {
            return new CustomizeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customize_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEEDIT: {
          if("layout/note_edit_0".equals(tag)) {
            return new NoteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEEDITFRAGMENT: {
          if("layout/note_edit_fragment_0".equals(tag)) {
            return new NoteEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEEDITTAG: {
          if("layout/note_edit_tag_0".equals(tag)) {
            return new NoteEditTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_edit_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEEDITTAGLISTDIALOG: {
          if("layout/note_edit_tag_list_dialog_0".equals(tag)) {
            return new NoteEditTagListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_edit_tag_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTELISTITEM: {
          if("layout/note_list_item_0".equals(tag)) {
            return new NoteListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGLISTITEM: {
          if("layout/tag_list_item_0".equals(tag)) {
            return new TagListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGMODIFYDIALOG: {
          if("layout/tag_modify_dialog_0".equals(tag)) {
            return new TagModifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_modify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARTAGLISTITEM: {
          if("layout/toolbar_tag_list_item_0".equals(tag)) {
            return new ToolbarTagListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_tag_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case of
    // the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout a missing tag on the first view still throws; no case builds a binding
    // here, so every call that doesn't throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means "no layout" here, both for a null tag and for an unknown one.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/note_edit_0" gives R.layout.note_edit, while "layout/note_edit_1" is not a
    // key and gives 0. The value is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0..10; for example 4 gives "viewModel" and 11
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; they are returned in the order they are listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridenia.justsimplenotepad_ui_widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built the first time convertBrIdToString reads it,
   * under the language's rule that a class is initialized on first use; its entries mirror the
   * constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "images");
      sKeys.put(2, "presenter");
      sKeys.put(3, "name");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "id");
      sKeys.put(6, "title");
      sKeys.put(7, "body");
      sKeys.put(8, "customize");
      sKeys.put(9, "selected");
      sKeys.put(10, "tags");
    }
  }

  /**
   * The inverse of the switch in getDataBinder: each accepted tag string maps to its R.layout id.
   * The table is built the first time getLayoutId uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/archived_edit_fragment_0", R.layout.archived_edit_fragment);
      sKeys.put("layout/archived_list_item_0", R.layout.archived_list_item);
      sKeys.put("layout/customize_list_item_0", R.layout.customize_list_item);
      sKeys.put("layout/note_edit_0", R.layout.note_edit);
      sKeys.put("layout/note_edit_fragment_0", R.layout.note_edit_fragment);
      sKeys.put("layout/note_edit_tag_0", R.layout.note_edit_tag);
      sKeys.put("layout/note_edit_tag_list_dialog_0", R.layout.note_edit_tag_list_dialog);
      sKeys.put("layout/note_list_item_0", R.layout.note_list_item);
      sKeys.put("layout/tag_list_item_0", R.layout.tag_list_item);
      sKeys.put("layout/tag_modify_dialog_0", R.layout.tag_modify_dialog);
      sKeys.put("layout/toolbar_tag_list_item_0", R.layout.toolbar_tag_list_item);
    }
  }
}
