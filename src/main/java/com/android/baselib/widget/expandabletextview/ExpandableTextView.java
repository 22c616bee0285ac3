package com.android.baselib.widget.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows its content in three lines until tapped, then in full; a second tap folds it again. A row
 * that is bound to a model keeps that model's state when the view is recycled.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    private static final Map<Object, Boolean> EXPANDED = new WeakHashMap<>();

    private Object model;
    private boolean expanded;
    private String content;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> setExpanded(!expanded));
        setExpanded(false);
    }

    public void bind(Object model) {
        this.model = model;
        Boolean state = EXPANDED.get(model);
        setExpanded(state != null && state);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        setText(content);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (model != null) {
            EXPANDED.put(model, expanded);
        }
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
