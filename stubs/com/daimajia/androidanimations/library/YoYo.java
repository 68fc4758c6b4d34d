package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

/** Stand-in for AndroidViewAnimations' YoYo: plays a technique on a view with ObjectAnimator. */
public class YoYo {

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer();
    }

    /** Stand-in for YoYo.AnimationComposer; Swing is the only technique. */
    public static class AnimationComposer {
        private long duration = 1000;
        private int repeat;

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer repeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        /** Swings the view (rotates it back and forth, dying out) and returns the animator. */
        public ObjectAnimator playOn(View target) {
            ObjectAnimator swing = ObjectAnimator.ofFloat(target, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
            swing.setDuration(duration);
            swing.setRepeatCount(repeat);
            swing.start();
            return swing;
        }
    }
}
