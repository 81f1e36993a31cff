// Stand-in for the LoadSir library (com.kingja.loadsir), written from the app's calls: no registry serves it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Lets a caller change a state's view, e.g. its message. */
public interface Transport {
    void order(Context context, View view);
}
