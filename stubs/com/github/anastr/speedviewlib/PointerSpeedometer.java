// Stand-in for the speedviewlib gauge, which no registry here serves (see README): a plain view.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {
    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float speed;

    /** Moves the pointer to speed (no animation here). */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }
}
