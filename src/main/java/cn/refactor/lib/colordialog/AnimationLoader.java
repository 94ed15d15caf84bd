package cn.refactor.lib.colordialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The dialogs' show and dismiss animations: the body grows from 80% while fading in, and shrinks
 * back while fading out. Each call returns a new set, so a dialog can add its own listener.
 */
public class AnimationLoader {

    private static final long DURATION = 200;

    public static AnimationSet getInAnimation(Context context) {
        return build(0.8f, 1f, 0f, 1f);
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet out = build(1f, 0.8f, 1f, 0f);
        // Keeps the faded-out state until the dialog window is removed.
        out.setFillAfter(true);
        return out;
    }

    private static AnimationSet build(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        return set;
    }
}
