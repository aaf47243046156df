/*
 * Supplies the data binding mapper for this module. Binding lookups are delegated to the mappers
 * that a() returns for the modules it depends on. This mapper creates no binding object itself: c
 * and d return null or throw. Its key table holds only id 0, and its id table is empty, so e
 * returns 0 for every name.
 */
package com.solvotec.room;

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
   * The map is created empty. SparseIntArray.get returns 0 for a missing key, so the tag checks in
   * c and d find nothing above 0 and do not throw.
   */
  public static final SparseIntArray requiredTags;

  static {
    requiredTags = new SparseIntArray(0);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<k_2> a() {
    // The capacity of 15 equals the number of mappers added below. Adding a dependency only grows
    // the list past that size.
    ArrayList<k_2> localMappers = new ArrayList<>(15);
    localMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.ad_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.call_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.chat_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.flutter_container_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.google_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.im.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.mainland_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.media.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.moment.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.relation_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.room_export.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.vap.DataBinderMapperImpl());
    localMappers.add(new com.solvotec.web.DataBinderMapperImpl());
    return localMappers;
  }

  // Key name for a binding id.
  @Override
  public String b(int sourceId) {
    // Only id 0 is stored, so 0 gives "_all" and any other id gives null.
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
    // Returning early on a null or empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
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
    // The map is empty, so every lookup yields null, and the method returns 0 rather than unboxing
    // null.
    return id == null ? 0 : id;
  }

  /**
   * Its static block runs when the class is first used, which here is the first call to e.
   */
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
      // Id 0 is bound to the name "_all", the single entry that b can return.
      BindingKeys.keyNames.put(0, "_all");
    }
  }
}
