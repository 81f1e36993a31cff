// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
// The stand-in player draws no video, so this view only carries the effect interface.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GSYVideoGLView extends GLSurfaceView {
    public GSYVideoGLView(Context context) {
        super(context);
    }

    /** A render effect: the fragment shader applied to each video frame. */
    public interface ShaderInterface {
        String getShader(GLSurfaceView glSurfaceView);
    }
}
