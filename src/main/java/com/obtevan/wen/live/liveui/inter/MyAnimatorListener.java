/*
 * Adapts Android's four-method animator listener to a single end callback, forwarding
 * onAnimationEnd only and ignoring start, cancel and repeat.
 */
package com.obtevan.wen.live.liveui.inter;

import android.animation.Animator;

public class MyAnimatorListener implements Animator.AnimatorListener {
    private MyListener myListener;
    public MyAnimatorListener(MyListener myListener) {
        this.myListener=myListener;
    }

    @Override

    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also fires after a cancel, because Animator.cancel() ends the animation as well.
        myListener.end(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public interface MyListener{
        void end(Animator animation);
    }
}
