// Variable ids of the app's data binding layouts, in alphabetical order as the binding compiler numbers them.
package com.peltenor.onlineelectricitybillmanager;

public final class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int items = 2;

  public static final int page = 16;

  public static final int viewModel = 20;

  public static final int vipViewModel = 21;
}
