/*
 * Appends one fixed extra Group entry to the received list, changing that list in place. It then
 * sets the list on FollowFragment's followGroupAdapter.
 */
package app.home

import com.priridex.mednews.data.entity.Group

internal class TopGroupHandler(private val owner: FollowFragment) : (ArrayList<Group>) -> Unit {
    override fun invoke(topGroupList: ArrayList<Group>) {
        topGroupList.add(Group("2131231022", -1, "查看更多", "", "", 0))
        owner.followGroupAdapter.setList(topGroupList)
    }
}
