/*
 * Nav host fragment that swaps in HideShowFragmentNavigator for fragment destinations, giving it
 * the child fragment manager and a container id.
 */
package com.priridex.jetpackarch.navigation

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.priridex.mednews.R

class NavHostFragmentHideShow : NavHostFragment() {

    /**
     * Falls back to the default container when this fragment has no id.
     */
    private fun getContainerId(): Int {
        val id = id
        // Both 0 and -1 count as no id, so a fragment added without a view id uses the default
        // container.
        return if (id == 0 || id == -1) {
            R.id.nav_host_fragment_container
        } else {
            id
        }
    }

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return HideShowFragmentNavigator(requireContext(), childFragmentManager, getContainerId())
    }
}
