/*
 * Describes one tab: a title, a normal icon, a selected icon and its fragment, plus the view it
 * draws into once bound. bindView must come before setSelectedState, because setSelectedState uses
 * the bound view. The view is cast to TextView, and the icon is set as its top compound drawable.
 */
package app.tab;

import android.view.View;
import android.widget.TextView;

import com.android.baselib.ui.base.BaseFragment;

public class TabItem {
    public int titleRes;
    public int iconRes;
    public int selectedIconRes;
    public View view;
    public BaseFragment fragment;

    public TabItem (int titleRes, int iconRes, int selectedIconRes, BaseFragment fragment) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.fragment = fragment;
    }

    /**
     * Marks the view selected and swaps its top icon, using selectedIconRes when selected and
     * iconRes when not.
     */
    public void setSelectedState (boolean selected) {
        this.view.setSelected(selected);

        TextView textView = ((TextView) view);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, textView.getContext()
                .getDrawable(selected ? getSelectedIconRes() : getIconRes()), null, null);
    }

    public BaseFragment getFragment () {
        return fragment;
    }

    public int getIconRes () {
        return iconRes;
    }

    public int getSelectedIconRes () {
        return selectedIconRes;
    }

    public int getTitleRes () {
        return titleRes;
    }

    public void bindView (View view) {
        this.view = view;
        TextView textView = ((TextView) view);
        textView.setText(getLabelRes());
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, textView.getContext().getDrawable(getIconRes()), null, null);
    }

    /**
     * Returns the same titleRes as getTitleRes; bindView uses this value for the label.
     */
    public int getLabelRes () {
        return titleRes;
    }

    public View getView () {
        return view;
    }
}
