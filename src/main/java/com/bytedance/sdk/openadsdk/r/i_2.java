/*
 * fu passes r_4, this object and w to q.i() only when r_4 is non-null, while gg passes r_4 and w
 * unchecked.
 */
package com.bytedance.sdk.openadsdk.r;

import com.bytedance.sdk.component.adexpress.q.q;
import com.bytedance.sdk.component.i.lx;

public class i_2 extends lx {
    @Override // com.bytedance.sdk.component.i.lx
    protected void fu() {
        if (r_4 != null) {
            q.i().i(r_4, this, w);
        }
    }

    @Override // com.bytedance.sdk.component.i.lx
    protected void gg() {
        q.i().i(r_4, w);
    }
}
