/*
 * Supplies the data-binding runtime with layout and variable-id lookups for a module that
 * registers no layouts of its own. Both getDataBinder overloads return null after a tag check,
 * getLayoutId resolves tags through an empty map, and only variable id 0 has a name.
 * collectDependencies hands back the base adapters mapper and the commonbase mapper, and the
 * runtime merges their lookups with these.
 */
package com.solvotec.chat_export;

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
   * Maps a layout id to the number of views that need a tag. It is created empty, so get returns
   * the default 0 for every id and the tag checks below cannot throw.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added next, and the list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id except 0, because the map holds only the _all entry.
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
    // Returns before views[0] is read, since reading it on an empty array would throw.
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
    // Uses 0 for "no layout" both for a null tag and for a tag the map does not hold.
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
        // Id 0 is the data-binding catch-all id, named _all.
        localIdNames.put(0, "_all");
      }
  }
}
