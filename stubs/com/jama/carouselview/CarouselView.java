// Stand-in for jama5262 CarouselView (not served): a snapping horizontal row of pages inflated from one layout, filled by the listener, optionally advancing on a timer (no page indicator is drawn).
package com.jama.carouselview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselView extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 3500;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private int size;
    private int resource;
    private boolean autoPlay;
    private boolean hideIndicator;
    private int spacing;
    private CarouselViewListener listener;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay || size == 0) return;
            int current = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (current == RecyclerView.NO_POSITION) current = layoutManager.findFirstVisibleItemPosition();
            recyclerView.smoothScrollToPosition(current + 1 < size ? current + 1 : 0);
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int half = Math.round(spacing * getResources().getDisplayMetrics().density / 2);
                outRect.set(half, 0, half, 0);
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setResource(int layoutResId) {
        resource = layoutResId;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void hideIndicator(boolean hide) {
        // Only kept in this stub, which draws no indicator; the library hides its page indicator
        // with it.
        hideIndicator = hide;
    }

    /** Space between pages, in dp. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        this.listener = listener;
    }

    public void show() {
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (listener != null) listener.onBindView(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });
        removeCallbacks(advance);
        if (autoPlay) postDelayed(advance, AUTO_PLAY_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(advance);
        if (autoPlay && recyclerView.getAdapter() != null) postDelayed(advance, AUTO_PLAY_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
