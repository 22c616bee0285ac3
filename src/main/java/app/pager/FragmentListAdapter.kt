/*
 * Feeds a fixed list of fragments to a ViewPager2: the page count is the list size, and position N
 * returns fragments[N] itself.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter<T : Fragment> (
    context: Fragment,
    var fragments: List<T>,
) :
    FragmentStateAdapter(context) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
