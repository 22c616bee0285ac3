package core;

import java.util.ArrayList;
import java.util.List;

/** Presenter of a list screen: its items and whether it is refreshing. */
public class ListPresenter<V, D> extends BasePresenter<V> {

    private final List<D> dataList = new ArrayList<>();
    private boolean refreshing;

    public void updateRefreshing(Boolean refreshing) {
        this.refreshing = refreshing;
    }

    public List<D> getDataList() {
        return dataList;
    }
}
