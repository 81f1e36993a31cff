/*
 * Contract for replacing content with a SuccessLayout that wraps it, returning the new layout.
 */
package app.layout;

import android.view.ViewGroup;

import app.base.loading.SuccessLayout;
import app.tabs.TabsConfig;

public interface LayoutWrapper {
    SuccessLayout wrapContent(ViewGroup viewGroup, TabsConfig tabsConfig);

    @Override
    boolean equals(Object obj);
}
