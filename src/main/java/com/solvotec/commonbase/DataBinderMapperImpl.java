/*
 * Gives the data-binding runtime the lookups for the commonbase module, which registers no
 * layouts. It answers null for every binding, 0 for every tag and a name only for id 0.
 * collectDependencies chains the base adapters mapper and the vap module's mapper, so those
 * modules' bindings are reachable through this one.
 */
package com.solvotec.commonbase;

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
   * Starts empty, so the lookup gives 0 for every layout id and no view is ever required to carry
   * a tag.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two dependencies are added, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.vap.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null.
    return LocalIdNameMap.localIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tagRequiredSize = tagRequiredLayouts.get(layoutId);
    if (tagRequiredSize > 0 && view.getTag() == null) {
      throw new RuntimeException((new StringBuilder("view must have a tag")).toString());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the first element is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagRequiredSize = tagRequiredLayouts.get(layoutId);
    if (tagRequiredSize > 0 && views[0].getTag() == null) {
      throw new RuntimeException((new StringBuilder("view must have a tag")).toString());
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both come back as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIdMap.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLayoutIdMap {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(0);
  }

  public static class LocalIdNameMap {
    public static final SparseArray<String> localIdNames = new SparseArray<String>(1);
    static {
        // Registers the catch-all id 0 under its standard name _all.
        localIdNames.put(0, "_all");
      }
  }
}
