// Stand-in for jama5262 CarouselView (not served): fills the view of one carousel page.
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}
