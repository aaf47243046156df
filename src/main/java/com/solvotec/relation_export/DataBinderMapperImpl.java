package com.solvotec.relation_export;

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

  public static final SparseIntArray requiredTags;

  static {
    // Left empty, so get() gives 0 for any layout id and the tag checks never fire as built.
    requiredTags = new SparseIntArray(0);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<k_2> a() {
    // Capacity 2 matches the mappers added below.
    ArrayList<k_2> localMappers = new ArrayList<>(2);
    localMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    return localMappers;
  }

  // Key name for a binding id.
  @Override
  public String b(int sourceId) {
    // Only id 0 is named.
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
    // The guard runs first, so views[0] is never read on a null or empty array.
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
    // No key has an id here, so a missing key and a null key both give 0.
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
