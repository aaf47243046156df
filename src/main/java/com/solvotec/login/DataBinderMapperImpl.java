/*
 * Supplies this module's data-binding lookups and, through a(), nine mappers from other packages.
 * The module maps no layouts of its own: c and d only check view tags and then return null, b
 * resolves ids through BindingNameLookup, and e resolves layout names through IdLookup, falling
 * back to 0. Both nested tables are static and filled once at class load.
 */
package com.solvotec.login;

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
     * SparseIntArray.get gives 0 for any id not stored, so the tag checks in c and d pass for
     * unlisted layouts.
     */
    public static final SparseIntArray tagCounts = new SparseIntArray(0);

    @Override
    public List<k_2> a() {
        ArrayList<k_2> result = new ArrayList<k_2>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solvotec.bugly_export.DataBinderMapperImpl());
        result.add(new com.solvotec.commonbase.DataBinderMapperImpl());
        result.add(new com.solvotec.flutter_container_export.DataBinderMapperImpl());
        result.add(new com.solvotec.google_export.DataBinderMapperImpl());
        result.add(new com.solvotec.im.DataBinderMapperImpl());
        result.add(new com.solvotec.mainland_export.DataBinderMapperImpl());
        result.add(new com.solvotec.media.DataBinderMapperImpl());
        result.add(new com.solvotec.room_export.DataBinderMapperImpl());
        return result;
    }

    @Override
    public E_2 c(l_2 component, View view, int layoutId) {
        if (tagCounts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public E_2 d(l_2 component, View[] views, int layoutId) {
        // Returning here keeps views[0] from being read on an empty or null array.
        if(views == null || views.length == 0) {
            return null;
        }
        if(tagCounts.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String b(int localId) {
        // Id 0 yields "_all"; SparseArray.get returns null for any other id.
        return BindingNameLookup.names.get(localId);
    }

    @Override
    public int e(String layoutName) {
        if (layoutName == null) {
            return 0;
        }
        // A missing name comes back null and becomes 0 instead of being unboxed.
        Integer tmpVal = IdLookup.ids.get(layoutName);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BindingNameLookup {
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            names.put(0, "_all");
        }
    }

    public static class IdLookup {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);
    }
}
