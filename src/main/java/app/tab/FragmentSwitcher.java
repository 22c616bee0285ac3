/*
 * Shows one fragment at a time from a fixed array that shares one container, switching by hiding
 * the current fragment and showing the chosen one in a single transaction. setup must run first,
 * because it fills the array. On a fresh start it creates each fragment through a FragmentProvider
 * and adds them all hidden, tagged prefix+index. After a state restore it finds them again by
 * those same tags. currentFragment records the fragment last shown, and the SelectionListener is
 * told which index to select after setup. release drops all references.
 */
package app.tab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.baselib.ui.base.BaseFragment;

import java.util.List;

public class FragmentSwitcher {

    /**
     * The tags become "FragmentSwitcher0", "FragmentSwitcher1" and so on; restoring in setup
     * depends on rebuilding exactly these tags.
     */
    public final String tagPrefix = FragmentSwitcher.class.getSimpleName();
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public BaseFragment[] fragments;
    public int position = 0;
    public SelectionListener selectionListener;

    public FragmentSwitcher (FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public BaseFragment getFragment (int position) {
        return fragments[position];
    }

    public void showFragment (int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // On the first call there is nothing to hide, so the chosen fragment is only shown.
        if (currentFragment == null) {
            currentFragment = fragments[index];
            fragmentTransaction.show(currentFragment);
        } else if (fragments[index] != currentFragment) {
            fragmentTransaction.hide(currentFragment).show(fragments[index]);
        } else if (fragments[index] == currentFragment) {
            //fragment is the current
            if (currentFragment.isHidden()) {
                // Choosing the current index again toggles it: a hidden fragment is shown here,
                // and a visible one is hidden below.
                fragmentTransaction.show(currentFragment);
            } else {
                fragmentTransaction.hide(currentFragment);
            }
        }

        // Set after every branch, so the chosen fragment is current even when the toggle has just
        // hidden it.
        currentFragment = fragments[index];
        fragmentTransaction.commit();
    }

    public void setup (int containerId, Bundle savedInstanceState, int total, FragmentProvider creator) {
        fragments = new BaseFragment[total];

        // The restore path runs only when there is saved state and the manager already holds
        // fragments. Otherwise all fragments are created anew. When restoring, the listener hears
        // about each index whose fragment is not hidden.
        if (savedInstanceState != null && fragmentManager.getFragments() != null && !fragmentManager.getFragments().isEmpty()) {
            for (int i = 0; i < fragments.length; i++) {
                // Null when no fragment carries that tag; the slot then stays empty.
                fragments[i] = findByTag(tagPrefix + i);
                if (fragments[i] != null && !fragments[i].isHidden()) {
                    if (selectionListener != null) {
                        selectionListener.onSelected(i);
                    }
                }
            }
        } else {
            // All fragments are added hidden in one commit. If the provider or the transaction
            // throws, the exception is printed and swallowed, and index 0 is still reported below.
            try {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                for (int i = 0; i < fragments.length; i++) {
                    fragments[i] = creator.create(i);
                    fragmentTransaction.add(containerId, fragments[i], tagPrefix + i).hide(fragments[i]);
                }
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectionListener != null) {
                selectionListener.onSelected(0);
            }
        }
    }

    public static BaseFragment fragmentAt (BaseFragment[] fragments, int position) {
        return fragments[position];
    }

    public void setupWith (int containerId, Bundle savedInstanceState, BaseFragment[] fragments) {
        // Adapts a ready-made array to the provider form; the total equals its length, so every
        // index the provider is asked for is in range.
        setup(containerId, savedInstanceState, fragments.length, (i) -> fragmentAt(fragments, i));
    }

    /**
     * After this call, fragmentManager is null, so any later call that begins a transaction throws
     * NullPointerException.
     */
    public void release () {
        fragmentManager = null;
        currentFragment = null;
        fragments = null;
        selectionListener = null;
    }

    @SuppressWarnings("unchecked")
    public final <T extends BaseFragment> T findByTag (final String tag) {
        // Scans every fragment the manager holds and returns the first whose tag matches. The cast
        // to T is unchecked, so a wrong type fails only where the caller uses the result.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return null;
        }

        for (Fragment fragment : fragments) {
            if (fragment.getTag().equals(tag)) {
                return (T) fragment;
            }
        }

        return null;
    }

    /**
     * Like showFragment, except that choosing the current index again changes no visibility; an
     * empty transaction is still committed.
     */
    public void attachFragment (int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment == null) {
            currentFragment = fragments[index];
            fragmentTransaction.show(currentFragment);
        } else if (fragments[index] != currentFragment) {
            fragmentTransaction.hide(currentFragment).show(fragments[index]);
        }

        currentFragment = fragments[index];
        fragmentTransaction.commit();
    }

    public void setSelectionListener (SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelected (int index);
    }

    public interface FragmentProvider {
        BaseFragment create (int index);
    }
}
