package contract;

import java.util.List;

import core.RefreshHelper;
import empty.EmptyLayout;
import list.ListConfig;

/** A list screen as its RefreshHelper sees it. */
public interface ListContract<D> {
    void setRefreshing(Boolean refreshing);

    void onLoadMore();

    RefreshHelper getRefreshHelper();

    EmptyLayout getEmptyLayout();

    List<D> getData();

    int getViewStubId(ListConfig config);
}
