/*
 * Each navigate adds the new fragment and hides the current primary one in a single transaction.
 * It names the back stack entry the way the base navigator does and pushes the destination id onto
 * the base navigator's own deque, which it reads by reflection. The base popBackStack then pops by
 * that name and id, so both stacks must change together.
 */
package com.priridex.jetpackarch.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * A fragment navigator that hides the current screen and adds the next one, instead of replacing
 * it, so a screen keeps its views and state while another is on top. Going back pops the
 * transaction, which removes the top screen and shows the one below again.
 */
@Navigator.Name("fragment")
class HideShowFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /** The base navigator's back stack of destination ids, which its popBackStack reads. */
    @Suppress("UNCHECKED_CAST")
    private val backStack: ArrayDeque<Int>
        get() = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            .apply { isAccessible = true }.get(this) as ArrayDeque<Int>

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // A transaction cannot commit after state is saved, so nothing is done, and null says no
        // destination was added.
        if (manager.isStateSaved) return null
        var className = destination.className
        // A relative class name such as .ui.HomeFragment gets the package name put in front.
        if (className[0] == '.') className = context.packageName + className
        val fragment = instantiateFragment(context, manager, className, args)
        fragment.arguments = args
        val transaction = manager.beginTransaction()
        navOptions?.let {
            // Unset animations come as -1, and maxOf turns them into 0, meaning no animation.
            transaction.setCustomAnimations(
                maxOf(it.enterAnim, 0), maxOf(it.exitAnim, 0),
                maxOf(it.popEnterAnim, 0), maxOf(it.popExitAnim, 0)
            )
        }
        manager.primaryNavigationFragment?.let { transaction.hide(it) }
        transaction.add(containerId, fragment)
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)

        val stack = backStack
        // The first destination gets no back stack entry, so popping the manager never removes it.
        val initialNavigation = stack.isEmpty()
        val isSingleTopReplacement = navOptions != null && !initialNavigation &&
            navOptions.shouldLaunchSingleTop() && stack.peekLast() == destination.id
        val isAdded = when {
            initialNavigation -> true
            isSingleTopReplacement -> {
                if (stack.size > 1) {
                    // Single top with [a, b] on the deque and destination b: entry 2-b is popped
                    // and a new 2-b is added. The index stays 2 and the deque is left as it is.
                    manager.popBackStack(backStackName(stack.size, stack.peekLast()!!), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    transaction.addToBackStack(backStackName(stack.size, destination.id))
                }
                false
            }
            else -> {
                // For example, with [a, b] on the deque, going to c adds entry 3-c and then pushes
                // c.
                transaction.addToBackStack(backStackName(stack.size + 1, destination.id))
                true
            }
        }
        transaction.commit()
        if (isAdded) {
            stack.add(destination.id)
            return destination
        }
        return null
    }

    /** The name the base navigator gives a back stack entry, so that its popBackStack finds ours. */
    private fun backStackName(backStackIndex: Int, destId: Int) = "$backStackIndex-$destId"
}
