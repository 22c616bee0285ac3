package app.pager

import androidx.fragment.app.Fragment
import adapter.BaseFragmentAdapter

class FragmentListAdapter<T : Fragment> (
    context: Fragment,
    var fragments: List<T>,
) :
    BaseFragmentAdapter(context) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the list's own instance, and a position outside fragments throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
