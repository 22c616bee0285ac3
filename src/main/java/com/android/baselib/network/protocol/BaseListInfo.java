package com.android.baselib.network.protocol;

import java.util.List;

/** A list reply: one page of items, the total count and, for the sign-in list, the days signed. */
public class BaseListInfo<T> {

    private List<T> items;
    private int total;
    private int sign_days;

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public int getSign_days() {
        return sign_days;
    }
}
