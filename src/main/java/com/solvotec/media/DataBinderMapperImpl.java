/*
 * Supplies a data binding mapper for a module with no bound layouts. The getDataBinder overloads
 * enforce a tag only when tagRequiredIds holds a positive value for the layout, which never
 * happens while the table is empty, and then return null. getLayoutId answers 0 for every tag.
 * collectDependencies returns new instances of just two mappers, the base adapters one and the
 * commonbase one.
 */
package com.solvotec.media;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds, and callers get the mappers in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // To check for null for the tag!;
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // To check for null for the tag!
    if(view == null || view.length == 0) {
      // Null or empty arrays return null before view[0] is touched.
      return null;    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = IdLookup.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = NameLookup.namesById.get(localId);
    return tmpVal;
  }

  public static class NameLookup {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      namesById.put(0, "_all");
    }
  }

  public static class IdLookup {
    /**
     * The map is empty, so getLayoutId finds no tag here.
     */
    public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
  }
}
