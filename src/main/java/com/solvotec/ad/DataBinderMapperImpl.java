/*
 * Binding mapper for a module that declares no binding layouts of its own. Its lookup tables hold
 * only the BR id 0 entry "_all", so its own layout and binder lookups always come back empty.
 * collectDependencies hands the binding runtime the mappers of ten other packages to search
 * instead. Static initialisers fill the tables once at class load, and the methods only read them.
 */
package com.solvotec.ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.DataBindingComponent;
import databinding.DataBinderMapperBase;
import databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    /**
     * Layout ids whose root view must carry a tag; the table is empty, so the tag checks below
     * never fire.
     */
    public final static SparseIntArray tagRequiredIds;
    public static class IdNameMap {
        public static final SparseArray<String> idToName;

        static {
            idToName = new SparseArray<>(1);
            idToName.put(0, "_all");
        }
    }

    public static class StringIdMap {
        public static final HashMap<String, Integer> nameToId;

        static {
            nameToId = new HashMap<>(0);
        }
    }

    static {
        tagRequiredIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapperBase> collectDependencies() {
        ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solvotec.ad_export.DataBinderMapperImpl());
        result.add(new com.solvotec.call_export.DataBinderMapperImpl());
        result.add(new com.solvotec.chat_export.DataBinderMapperImpl());
        result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
        result.add(new com.solvotec.flutter_container_export.DataBinderMapperImpl());
        result.add(new com.solvotec.google_export.DataBinderMapperImpl());
        result.add(new com.solvotec.mainland_export.DataBinderMapperImpl());
        result.add(new com.solvotec.media.DataBinderMapperImpl());
        result.add(new com.solvotec.room_export.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so with the empty table this is false for
        // every layoutId and the method falls through to null.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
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
        // nameToId is empty, so for example getLayoutId("main") gets null here and returns 0, the
        // same result as a null tag.
        Integer tmpVal = StringIdMap.nameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for id 0 and null for any other id, since SparseArray.get gives null on a
        // missing key.
        return IdNameMap.idToName.get(localId);
    }
}
