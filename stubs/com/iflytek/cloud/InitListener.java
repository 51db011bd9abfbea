/*
 * Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud), which no registry serves: the
 * cloud synthesizer is an outside service, so this only lets the callers compile and run.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
