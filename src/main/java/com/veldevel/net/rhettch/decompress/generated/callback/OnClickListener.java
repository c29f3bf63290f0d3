/*
 * Adapts the platform View.OnClickListener to a Listener that also receives a source id. One
 * Listener can then serve many views, each wrapped with its own id.
 */
package com.veldevel.net.rhettch.decompress.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
