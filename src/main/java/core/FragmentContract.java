package core;

import android.os.Bundle;
import android.view.View;

/** What a base fragment offers its subclasses: its layout, click binding and setup steps. */
public interface FragmentContract {
    int getLayoutId();

    void setLongClickListener(View view, View.OnLongClickListener listener);

    void bindClickListener(View view, View.OnClickListener listener);

    void bindClickById(int id, View.OnClickListener listener);

    void onInitData();

    void onInitView(Bundle savedInstanceState, View rootView);

    void onViewInitialized(Bundle savedInstanceState);
}
