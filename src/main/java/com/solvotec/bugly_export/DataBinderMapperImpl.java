/*
 * Binding mapper for a package with no binding layouts, whose only dependency is the baseAdapters
 * mapper. All tables are built in static initialisers at class load and are then only read. Layout
 * names map to nothing, no layout demands a tagged root, and BR id 0 names "_all". Hence
 * getLayoutId answers 0, both getDataBinder overloads answer null, and convertBrIdToString has a
 * name only for id 0.
 */
package com.solvotec.bugly_export;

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
        // Sized for the single baseAdapters mapper.
        ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Missing keys read as 0 in a SparseIntArray, so this tag check cannot throw while the
        // table is empty.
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
        // Returns before indexing, so views[0] is only read from a non-empty array.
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
        // A null tag short-circuits to 0 before the map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = StringIdMap.nameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return IdNameMap.idToName.get(localId);
    }
}
