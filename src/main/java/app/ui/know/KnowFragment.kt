/*
 * Sets up the knowledge tab screen: it applies the immersion status bar to the title layout with
 * dark status icons and attaches click listeners to three entry rows. Views are looked up through
 * a cache owned by the fragment, which is emptied when the view is destroyed.
 */
package app.ui.know

import android.view.View
import android.widget.RelativeLayout

import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.KnowViewMOdel
import app.databinding.ContainerBaseBinding
import ui.base.BaseNetFragment
import com.gyf.immersionbar.ImmersionBar

class KnowFragment : BaseNetFragment<KnowViewMOdel, ContainerBaseBinding>() {
    companion object {
        /**
         * Each read builds a new fragment; no instance is kept.
         */
        val instance: KnowFragment
            get() = KnowFragment()
    }

    /**
     * Maps a view id to the view found for it in the current view tree; only hits are stored.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    override fun getLayoutId(): Int
        = R.layout.fragment_know

    override fun initView() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(this.getCachedView(R.id.viewpager_linear) as RelativeLayout)
        bar.statusBarDarkFont(true)
        bar.init()
        val mesView = this.getCachedView(R.id.rl_mes) as RelativeLayout
        mesView.setOnClickListener(MesClickListener(this))
        val casesView = this.getCachedView(R.id.rl_cases) as RelativeLayout
        casesView.setOnClickListener(CasesClickListener(this))
        val videoView = this.getCachedView(R.id.rl_video) as RelativeLayout
        videoView.setOnClickListener(VideoClickListener(this))
    }

    /**
     * The cache must be cleared here, or it would hand back views from the destroyed tree after
     * the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }

     override fun clearCache(){
        this.viewCache.clear()
    }

     /**
      * Returns the cached view, or else searches the fragment's root view and caches a hit. It
      * returns null before the view exists or when the id isn't in the layout, and such misses are
      * searched again on the next call.
      */
     override fun getCachedView(resId: Int): View? {
         val cache = this.viewCache
         var v = cache.get(resId) as View?
         if (v == null) {
             val view = this.getView()
             if (view != null) {
                 val found = view.findViewById<View>(resId)
                 if (found == null) {
                     v = null as View?
                 } else {
                     v = found
                     cache.put(resId, found)
                 }
             } else {
                 v = null as View?
             }
         }

         return v
     }
}
