/*
 * Mapper for a module that binds no layouts of its own. collectDependencies returns the
 * base-adapters mapper as its single dependency, and both getDataBinder overloads end by returning
 * null.
 */
package com.priridex.jetpackarch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty and never filled here, so get(layoutId) returns the default 0 for every id and
     * the tag checks below never throw.
     */
    public static final SparseIntArray layoutIdFlags = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIdFlags.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Returning on an empty array keeps view[0] below from throwing
        // ArrayIndexOutOfBoundsException.
        if (view.length == 0) {
            return null;
        }
        if (layoutIdFlags.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This module binds no layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 maps to "_all"; every other id yields null.
        return localId == 0 ? "_all" : null;
    }
}
