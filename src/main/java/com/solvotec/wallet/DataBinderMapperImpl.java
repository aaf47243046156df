/*
 * Answers binding lookups for this module while listing no layouts of its own. a() returns four
 * other DataBinderMapperImpl instances. b() resolves variable id 0 to "_all" and returns null
 * otherwise. e() maps a tag to an int through nameToId, or to 0 when the tag is null or absent.
 * c() and d() always return null, throwing only for a tag-required layout whose view has no tag.
 */
package com.solvotec.wallet;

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
    // The capacity of 4 matches the four mappers added below, and the order in which they are
    // added is the order of the returned list.
    ArrayList<k_2> result = new ArrayList<k_2>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    result.add(new com.solvotec.im.DataBinderMapperImpl());
    result.add(new com.solvotec.wallet_export.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String b(int localId) {
    return NameLookup.idToName.get(localId);
  }

  @Override
  public E_2 c(l_2 component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so only a layout stored with a positive
    // value requires a tag.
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
