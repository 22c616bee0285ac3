/*
 * Builds a row of tab views, one inflated from layoutRes per TabItem, and keeps the highlighted
 * tab in step with the fragment FragmentSwitcher shows. addTabs must come before init, because
 * init sizes the switcher by the tab count and takes each fragment from its tab. A click goes
 * through ClickBinder to onTabClicked, then to selectTab, which shows the fragment and moves the
 * highlight, and the OnSelectListener then gets the position.
 */
package app.tab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.android.baselib.ui.base.BaseFragment;

import app.click.ClickBinder;

import java.util.ArrayList;

public class TabManager {

    public interface OnSelectListener {
        void onSelected(int position);
    }

    public final ViewGroup container;
    public final int layoutRes;

    public ClickBinder clickBinder;

    public FragmentSwitcher switcher;

    public ArrayList<TabItem> tabs = new ArrayList<>();
    public TabItem selectedTab = null;
    public OnSelectListener listener;

    public TabManager(ViewGroup container, int layoutRes, FragmentManager fragmentManager, ClickBinder clickBinder) {
        this.container = container;
        this.layoutRes = layoutRes;
        this.switcher = new FragmentSwitcher(fragmentManager);
        this.clickBinder = clickBinder;
    }

    public TabManager addTabs(TabItem... tabs) {
        if (tabs == null || tabs.length <= 0) {
            return this;
        }

        for (TabItem tab : tabs) {
            this.tabs.add(tab);
            // Inflated without a parent, so the layout params given in the next step decide its
            // size: width 0 with weight 1. With four tabs, each takes a quarter of the row.
            View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, null);
            container.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            Log.e("TabManager", "attachView: " + view);
            tab.bindView(view);
            clickBinder.bindClick(view, view1 -> onTabClicked(tab, view1));
        }

        return this;
    }

    public ArrayList<TabItem> getTabs() {
        return tabs;
    }

    public final void onTabClicked(TabItem tab, View view) {
        selectTab(tab);
        // indexOf relies on equals, which TabItem does not override, so tabs are matched by
        // identity. The listener is told only about clicks, not about selectTabAt.
        int position = tabs.indexOf(tab);
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    public final void selectTabAt(int position) {
        selectTab(tabs.get(position));
    }

    public final BaseFragment getFragmentAt(int index) {
        // An index out of range returns null rather than throwing.
        if (index >=0 && index < tabs.size()) {
            return tabs.get(index).getFragment();
        }
        return null;
    }

    public TabManager init(int containerId, Bundle savedInstanceState) {
        // The switcher calls back to select the index after setup, so the initial or restored tab
        // is highlighted and its fragment is shown.
        this.switcher.setSelectionListener(this::selectTabAt);
        this.switcher.setup(containerId, savedInstanceState, tabs.size(), this::getFragmentAt);
        return this;
    }

    public void clear() {
        tabs.clear();
        container.removeAllViews();
        selectedTab = null;
        // The switcher drops its FragmentManager, so later selections on this instance fail inside
        // selectTab and are only printed.
        switcher.release();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void selectTab(TabItem tab) {
        try {
            int index = tabs.indexOf(tab);
            // Selecting the tab that is already selected toggles its fragment's visibility, while
            // the tab stays highlighted, because its state is set false and then true.
            this.switcher.showFragment(index);

            if (this.selectedTab != null) {
                this.selectedTab.setSelectedState(false);
            }

            this.selectedTab = tab;
            this.selectedTab.setSelectedState(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
