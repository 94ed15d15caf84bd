// Stand-in for alirezat775 CarouselView (not served): the RecyclerView a Carousel drives.
package alirezat775.lib.carouselview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselView extends RecyclerView {
    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
