// Stand-in for alirezat775 CarouselView (not served): lays the items out in a snapping row, scales the side items down and can advance on a timer.
package alirezat775.lib.carouselview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Carousel {
    private final Activity activity;
    private final CarouselView view;
    private final CarouselAdapter adapter;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean snapping;
    private boolean scaleView;
    private boolean autoScroll;
    private long delayMillis;
    private boolean loop;
    private boolean running;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (!running || !autoScroll || !view.isAttachedToWindow()) {
                running = false;
                return;
            }
            int count = adapter.getItemCount();
            int next = currentPosition() + 1;
            if (next >= count) next = loop ? 0 : -1;
            if (next >= 0 && count > 0) view.smoothScrollToPosition(next);
            view.postDelayed(this, delayMillis);
        }
    };

    public Carousel(Activity activity, CarouselView view, CarouselAdapter adapter) {
        this.activity = activity;
        this.view = view;
        this.adapter = adapter;
        view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        view.setAdapter(adapter);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleChildren();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoScroll) resumeAutoScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                running = false;
                v.removeCallbacks(advance);
            }
        });
    }

    public void addAll(List<? extends CarouselModel> models) {
        adapter.addAll(models);
    }

    /** orientation is RecyclerView.HORIZONTAL (0) or VERTICAL (1); snapping stops each item in the centre. */
    public void setOrientation(int orientation, boolean reverseLayout, boolean snapping) {
        view.setLayoutManager(new LinearLayoutManager(activity, orientation, reverseLayout));
        if (snapping != this.snapping) {
            snapHelper.attachToRecyclerView(snapping ? view : null);
            this.snapping = snapping;
        }
    }

    public void autoScroll(boolean enable, long delayMillis, boolean loop) {
        this.autoScroll = enable;
        this.delayMillis = delayMillis;
        this.loop = loop;
        if (!enable) {
            running = false;
            view.removeCallbacks(advance);
        }
    }

    public void resumeAutoScroll() {
        if (!autoScroll || running) return;
        running = true;
        view.postDelayed(advance, delayMillis);
    }

    /** With true, items shrink as they move away from the centre. */
    public void scaleView(boolean enable) {
        scaleView = enable;
        view.post(this::scaleChildren);
    }

    private int currentPosition() {
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        View centre = snapping ? snapHelper.findSnapView(lm) : null;
        if (centre != null) return view.getChildAdapterPosition(centre);
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : 0;
    }

    private void scaleChildren() {
        float mid = view.getWidth() / 2f;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            float scale = 1f;
            if (scaleView && mid > 0) {
                float d = Math.abs((child.getLeft() + child.getRight()) / 2f - mid);
                scale = 1f - 0.15f * Math.min(1f, d / mid);
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
