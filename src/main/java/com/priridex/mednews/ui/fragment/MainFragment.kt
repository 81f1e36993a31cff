/*
 * Hosts a bottom navigation bar and swaps four child fragments inside the mainViewpager container.
 * A menu selection goes through navigationListener to switchTab. switchTab hides every tab
 * fragment created so far, then shows the chosen one, or creates and adds it on its first visit.
 * Each tab fragment is therefore built lazily and kept alive afterwards. currentTab remembers the
 * last tab id, which initView uses to open a tab. getCachedView memoises view lookups in a map
 * that is emptied when the view is destroyed.
 */
package com.priridex.mednews.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import ui.base.BaseNetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.MainViewModel
import app.databinding.MineInfoBinding
import app.home.HomeFragment
import app.ui.know.KnowFragment
import app.mine.MineFragment
import app.callback.NewsFragment

@Suppress("DEPRECATION")
class MainFragment : BaseNetFragment<MainViewModel, MineInfoBinding>() {
    /**
     * Each field stays null until its tab is first selected. This class never resets it, so
     * returning to a tab reuses the same instance and its state.
     */
    private var homeFragment: HomeFragment? = null
    private var discoverFragment: KnowFragment? = null
    private var consultFragment: NewsFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * These are internal tab ids passed to switchTab, not menu item ids; navigationListener maps
     * the menu ids onto them.
     */
    private val tabIdHome = 1
    private val tabIdDiscover = 2
    private val tabIdConsult = 4
    private val tabIdMine = 5

    /**
     * Starts at tabIdHome, so the first initView opens the home tab. Any later initView on this
     * instance reopens the last tab selected.
     */
    private var currentTab = 1

    override fun getLayoutId(): Int = R.layout.fragment_main

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * 切换tab
     */
    @Suppress("DEPRECATION")
    private fun switchTab(tabId: Int) {
        // All hides and the show or add go into this one transaction and are committed together,
        // so the switch lands as a single change.
        val transaction = childFragmentManager.beginTransaction()
        // The target tab is hidden here too, but the show later in the same transaction leaves it
        // visible. Tabs never created are skipped.
        homeFragment?.let { transaction.hide(it) }
        discoverFragment?.let { transaction.hide(it) }
        consultFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }

        currentTab = tabId

        // An id matching none of the four branches leaves every tab hidden, with currentTab still
        // set to that id.
        when (tabId) {
            tabIdHome -> {
                if (homeFragment != null) {
                    transaction.show(homeFragment!!)
                } else {
                    // First visit: the fragment is created from its factory and added to the
                    // container, after which later visits only show it.
                    homeFragment = HomeFragment.getInstance()
                    transaction.add(R.id.mainViewpager, homeFragment!!, "home")
                }
            }

            tabIdDiscover -> {
                if (discoverFragment != null) {
                    transaction.show(discoverFragment!!)
                } else {
                    discoverFragment = KnowFragment.instance
                    transaction.add(R.id.mainViewpager, discoverFragment!!, "home")
                }
            }

            tabIdConsult -> {
                if (consultFragment != null) {
                    transaction.show(consultFragment!!)
                } else {
                    consultFragment = NewsFragment.factory.instance
                    transaction.add(R.id.mainViewpager, consultFragment!!, "home")
                }
            }

            tabIdMine -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment.getInstance()
                    transaction.add(R.id.mainViewpager, mineFragment!!, "mine")
                } else {
                    transaction.show(mineFragment!!)
                }
            }
        }
        // commit() schedules the transaction on the main thread rather than running it
        // immediately.
        transaction.commit()
    }

    /**
     * Returning true marks the tapped item as selected in the bar. Unknown item ids return false
     * and change nothing.
     */
    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    switchTab(tabIdHome)
                    true
                }

                R.id.discover -> {
                    switchTab(tabIdDiscover)
                    true
                }

                R.id.consult -> {
                    switchTab(tabIdConsult)
                    true
                }

                R.id.mine -> {
                    switchTab(tabIdMine)
                    true
                }
                else -> false
            }
        }

    @SuppressLint("WrongConstant")
    override fun initView() {
        val bottomNavigation = getCachedView(R.id.bottom_navigation) as BottomNavigationView
        bottomNavigation.let {
            it.labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED  //mode 1
            // A null tint list lets the menu icons draw in their own colours instead of one tint.
            it.itemIconTintList = null
            it.setOnNavigationItemSelectedListener(navigationListener)
        }

        // Setting the listener does not fire a selection, so the initial tab is shown explicitly.
        switchTab(currentTab)  //tab == 1
    }

    //视图缓存，按id查找
    private val viewCache2 = LinkedHashMap<Int, View>()
    override fun clearCache() = viewCache2.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed drops references to the old views, so lookups
        // against a new view are not served stale entries.
        clearCache()
    }

    /**
     * Returns the cached view if there is one; otherwise it searches the current root view. Only
     * non-null results are stored, so a missing id is searched again on every call. Returns null
     * when there is no root view or no match.
     */
    override fun getCachedView(id: Int): View? {
        var v = viewCache2[id]
        if (v == null && view != null) {
            v = view!!.findViewById<View>(id)
            if (v != null) viewCache2[id] = v
        }
        return v
    }
}
