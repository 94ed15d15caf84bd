/*
 * Wraps the item_keytheme layout so callers reach its lock image, two image views, mask image,
 * circle progress bar and wallVipLable image through final fields rather than repeated id lookups.
 * Both inflate overloads build the view tree and pass it to bind, which resolves each child by id
 * and only then calls the private constructor, so an instance never carries a null field.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.raltanor.colorful.keyboard.R;

public final class ItemKeythemeBinding implements ViewBinding {
    /**
     * Root of the tree, handed out by getRoot; bind casts the view it is given to RelativeLayout,
     * so a root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView diyImageLock;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageViewmask1;

    @NonNull
    public final CircleProgressBar progressDownload;

    @NonNull
    public final ImageView wallVipLable;

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ItemKeythemeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemKeythemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the inflater uses the parent only to
        // build layout params, and attaching is left to the next step.
        View inflate = layoutInflater.inflate(R.layout.item_keytheme, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemKeythemeBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull CircleProgressBar circleProgressBar, @NonNull ImageView imageView5) {
        this.rootView = relativeLayout;
        this.diyImageLock = imageView;
        this.imageView1 = imageView2;
        this.imageView2 = imageView3;
        this.imageViewmask1 = imageView4;
        this.progressDownload = circleProgressBar;
        this.wallVipLable = imageView5;
    }

    @NonNull
    public static ItemKeythemeBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the throw at the end names the first view that was
        // not found.
        int id = R.id.diy_image_lock;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imageView1;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.imageView2;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.imageViewmask1;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = R.id.progress_download;
                        CircleProgressBar circleProgressBar = (CircleProgressBar) ViewBindings.findChildViewById(view, id);
                        if (circleProgressBar != null) {
                            id = R.id.wall_vip_lable;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView5 != null) {
                                return new ItemKeythemeBinding((RelativeLayout) view, imageView, imageView2, imageView3, imageView4, circleProgressBar, imageView5);
                            }
                        }
                    }
                }
            }
        }
        // Example: if diy_image_lock and imageView1 resolve but imageView2 does not, id still
        // holds R.id.imageView2 and the message ends with its full name in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
