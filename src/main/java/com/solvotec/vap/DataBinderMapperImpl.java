/*
 * Answers binding lookups for a module that lists no layouts of its own. a() returns a list
 * holding only the androidx base-adapters mapper. b() resolves variable id 0 to "_all" and returns
 * null for any other id. e() turns a tag into an int through nameToId, giving 0 for a null or
 * unknown tag. c() and d() always return null and throw only when tagRequiredIds marks the layout
 * and the view's tag is null.
 */
package com.solvotec.vap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import w0.E_2;
import w0.k_2;
import w0.l_2;

@SuppressWarnings(
    value = {"unchecked", "deprecation"}
)
public class DataBinderMapperImpl extends k_2 {
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<k_2> a() {
    ArrayList<k_2> result = new ArrayList<k_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String b(int localId) {
    return NameLookup.idToName.get(localId);
  }

  @Override
  public E_2 c(l_2 component, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public E_2 d(l_2 component, View[] view,
      int layoutId) {
    // The empty-array check comes before view[0] is indexed. Only the first view's tag is ever
    // checked.
    if (view == null || view.length == 0 || tagRequiredIds.get(layoutId) <= 0) {
      return null;
    }
    if (view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int e(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = IdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class IdLookup {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }

  public static class NameLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);
    static {
      idToName.put(0, "_all");
    }
  }
}
