/*
 * Answers id and layout lookups from small static tables and names two other mappers of the same
 * base type, returned by a. b and e read the tables in the nested classes; c and d check a view's
 * tag only when tagRequirements holds a positive value for the layout, then return null.
 */
package com.solvotec.web_export;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import w0.E_2;
import w0.k_2;
import w0.l_2;

public class DataBinderMapperImpl extends k_2 {
  public static final android.util.SparseIntArray tagRequirements;
  static {
    tagRequirements = new android.util.SparseIntArray(0);
  }

  @Override
  public List<k_2> a() {
    ArrayList<k_2> result = new ArrayList<k_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String b(int localId) {
    // As filled here, only id 0 maps to "_all"; SparseArray.get gives null for other ids.
    return InnerIdMap.sIdMap.get(localId);
  }

  @Override
  public E_2 c(l_2 bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unlisted layout skips the tag check.
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public E_2 d(l_2 bindingComponent, View[] views,
      int layoutId) {
    // Returning early keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int e(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from sKeys yields 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(0);
  }

  public static class InnerIdMap {
    public static final android.util.SparseArray<String> sIdMap = new android.util.SparseArray<String>(1);
    static {
      sIdMap.put(0, "_all");
    }
  }
}
