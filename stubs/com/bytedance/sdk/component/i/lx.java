/* Stand-in for an ad SDK task base (com.bytedance.sdk.component), an ad service not rebuilt here: what the task works on, and its two steps. */
package com.bytedance.sdk.component.i;

public abstract class lx {
    protected Object r_4;
    protected Object w;

    protected abstract void fu();

    protected abstract void gg();
}
