/* Stand-in for an ad SDK dispatcher (com.bytedance.sdk.component.adexpress), an ad service not rebuilt here: it keeps what it is handed. */
package com.bytedance.sdk.component.adexpress.q;

import com.bytedance.sdk.component.i.lx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class q {
    private static final q INSTANCE = new q();
    private final List<List<Object>> handed = new ArrayList<>();

    public static q i() {
        return INSTANCE;
    }

    public void i(Object target, lx task, Object extra) {
        handed.add(Arrays.asList(target, task, extra));
    }

    public void i(Object target, Object extra) {
        handed.add(Arrays.asList(target, extra));
    }

    /** What was handed on, in order. */
    public List<List<Object>> handed() {
        return new ArrayList<>(handed);
    }
}
