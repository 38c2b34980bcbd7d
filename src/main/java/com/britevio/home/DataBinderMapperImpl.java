/*
 * The data binding runtime uses this mapper for a module that has no bindable layouts of its own.
 * collectDependencies hands the runtime the mappers of six other modules, which do the real
 * binding. The lookups here are all backed by empty or near-empty tables, so getDataBinder answers
 * null, getLayoutId answers 0 and convertBrIdToString only knows id 0.
 */
package com.britevio.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get(layoutId) returns the default 0 for every id and the tag checks in
   * both getDataBinder methods do not throw while it stays empty.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.britevio.basic.DataBinderMapperImpl());
    result.add(new com.britevio.common.DataBinderMapperImpl());
    result.add(new com.britevio.plant.DataBinderMapperImpl());
    result.add(new com.britevio.sdk.DataBinderMapperImpl());
    result.add(new com.britevio.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A null result means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length guards keep views[0] from being read on an empty or absent array.
    if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag and a null tag both map to 0, so the caller cannot tell them apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 names the "_all" property, and any other id returns null from the SparseArray.
      sKeys.put(0, "_all");
    }
  }
}
