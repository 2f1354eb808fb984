/*
 * Single-method callback, so a lambda or method reference can serve.
 */
package org.cocos2dx.cpp;

/**
 * Told when an app-open ad show is over, or when there was no ad to show.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
