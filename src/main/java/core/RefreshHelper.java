package core;

import android.view.View;
import android.view.ViewStub;

import contract.ListContract;
import list.ListConfig;

/** Fills a list screen's stub with its list view. */
public class RefreshHelper<D> {

    private final ListContract<D> contract;

    public RefreshHelper(ListContract<D> contract) {
        this.contract = contract;
    }

    public View attach(View content, ViewStub stub, ListConfig config) {
        if (stub != null) stub.inflate();
        return content;
    }
}
