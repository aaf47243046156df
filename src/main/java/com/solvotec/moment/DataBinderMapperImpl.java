/*
 * Maps data-binding layouts for this module, which registers none of its own. Apart from the name
 * for id 0, its tables are empty, so the lookups here end in null or 0. Layouts this mapper does
 * not know are left to the seven mappers returned by collectDependencies, which the data binding
 * library consults.
 */
package com.solvotec.moment;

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
    /**
     * This array is empty, so get returns the SparseIntArray default of 0 for every layout id, and
     * the tag checks below never throw.
     */
    public static final SparseIntArray viewTagCounts = new SparseIntArray(0);

    public static class IdNameMap {
        public static final SparseArray<String> idNames = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
            idNames.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        /**
         * This map is empty, so getLayoutId yields 0 for every tag.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solvotec.ad_export.DataBinderMapperImpl());
        result.add(new com.solvotec.call_export.DataBinderMapperImpl());
        result.add(new com.solvotec.chat_export.DataBinderMapperImpl());
        result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
        result.add(new com.solvotec.media.DataBinderMapperImpl());
        result.add(new com.solvotec.relation_export.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Because viewTagCounts is empty this condition is always false, so the method always
        // returns null.
        if ((viewTagCounts.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        if ((viewTagCounts.get(layoutId) > 0) && (views[0].getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // The unboxing happens only after the null check, so an unknown tag maps to 0 instead of
        // throwing.
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        return IdNameMap.idNames.get(localId);
    }
}
