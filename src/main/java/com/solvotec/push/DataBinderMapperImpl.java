package com.solvotec.push;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import w0.E_2;
import w0.k_2;
import w0.l_2;

public class DataBinderMapperImpl extends k_2 {

  /**
   * Empty as built, so get() returns its default 0 for every layout id and the tag checks below
   * never throw while it stays so.
   */
  public static final SparseIntArray requiredTags;

  static {
    requiredTags = new SparseIntArray(0);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<k_2> a() {
    // Capacity matches the three mappers added; keep it in step when the list changes. A new list
    // with new mappers is built on every call.
    ArrayList<k_2> localMappers = new ArrayList<>(3);
    localMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.push_export.DataBinderMapperImpl());
    return localMappers;
  }

  // Key name for a binding id.
  @Override
  public String b(int sourceId) {
    // Only id 0 has a name; any other id gives null.
    return BindingKeys.keyNames.get(sourceId);
  }

  // This module has no bindings; only checks that a tagged layout has its tag.
  @Override
  public E_2 c(l_2 bindingComponent, View view, int layoutId) {
    if(requiredTags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // Same check for a layout made of several root views.
  @Override
  public E_2 d(l_2 bindingComponent,
                                         View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot throw here.
    if(views == null || views.length == 0) {
      return null;
    }
    if(requiredTags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // Id for a key name, 0 when unknown.
  @Override
  public int e(String key) {
    if (key == null) {
      return 0;
    }
    Integer id = BindingIds.idsByName.get(key);
    return id == null ? 0 : id;
  }

  public static class BindingIds {
    public static final HashMap<String, Integer> idsByName;

    static {
      idsByName = new HashMap<>(0);
    }
  }

  public static class BindingKeys {
    public static final SparseArray<String> keyNames;

    static {
      keyNames = new SparseArray<>(1);
      BindingKeys.keyNames.put(0, "_all");
    }
  }
}
