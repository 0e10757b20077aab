/*
 * Integer ids for the bindable property names, numbered 0 to 10; InnerBrLookup in
 * DataBinderMapperImpl maps the same numbers back to these names.
 */
package com.pridenia.justsimplenotepad;

public class BR {
  public static final int _all = 0;

  public static final int images = 1;

  public static final int presenter = 2;

  public static final int name = 3;

  public static final int viewModel = 4;

  public static final int id = 5;

  public static final int title = 6;

  public static final int body = 7;

  public static final int customize = 8;

  public static final int selected = 9;

  public static final int tags = 10;
}
