// Stand-in for XBanner (com.stx.xhb.androidx.XBanner, not served): a plain pager with one image
// page for each banner it is given; the adapter loads each page's image, a tap reports the banner.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * One ViewPager2 in a frame, with one full-size ImageView page per banner. It lacks XBanner's
 * auto-play, looping, indicators and titles, and it ignores XBanner's XML attributes.
 */
public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<BaseBannerInfo> models = new ArrayList<>();
    private final Pages pages = new Pages();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(pages);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        pages.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        this.models.clear();
        this.models.addAll(models);
        pages.notifyDataSetChanged();
    }

    private class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object model = models.get(position);
            if (adapter != null) adapter.loadBanner(XBanner.this, model, holder.itemView, position);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(XBanner.this, model, v, position);
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }
}
