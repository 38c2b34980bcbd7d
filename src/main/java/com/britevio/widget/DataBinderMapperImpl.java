/*
 * Data binding mapper for this module that binds none of its own layouts: both getDataBinder
 * methods end by returning null. collectDependencies lists two other mappers for the data binding
 * runtime. The static tables map layout tags to ids and binding ids to names.
 */
package com.britevio.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data Binder
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout ids whose root view must carry a tag. SparseIntArray.get returns 0 for absent keys,
     * so while the table has no entries the tag checks never throw.
     */
    public static final SparseIntArray tagRequiredIds
            = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dataBinderMappers =
                new ArrayList<>(2);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new com.britevio.common.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View[] view, int layoutId) {
        // A null array, an empty array or a layout that needs no tag returns null before view[0]
        // is read, so index 0 is read only when it exists.
        if (view == null || view.length == 0 || tagRequiredIds.get(layoutId) <= 0) {
            return null;
        }
        if (view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpInt = LayoutIdHolder.layoutIds.get(tag);
        return tmpInt == null ? 0 : tmpInt;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered; SparseArray.get returns null for any other id.
        return BrNameHolder.brNames.get(localId);
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds =
                new HashMap<>(0);

    }

    public static class BrNameHolder {
        public static final SparseArray<String> brNames =
                new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

}
