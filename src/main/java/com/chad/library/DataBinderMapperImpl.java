/*
 * A data binding mapper that knows no layouts: every lookup yields null or 0, and only id 0 has a
 * name.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding mapper generated for BaseRecyclerViewAdapterHelper (built with data binding on):
 * the library has no binding layouts, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Null means this mapper has no binding for the layout, both here for one view and below
        // for several.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all", the name data binding gives its every-variable id; every other id
        // has no name.
        return localId == 0 ? "_all" : null;
    }
}
