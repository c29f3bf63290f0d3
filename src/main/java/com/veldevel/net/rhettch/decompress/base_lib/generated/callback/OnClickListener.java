/*
 * Adapts a View click into a call on a shared Listener, tagging it with the fixed source id given
 * at construction so one listener can tell which view fired.
 */
package com.veldevel.net.rhettch.decompress.base_lib.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    public OnClickListener(Listener listener, int sourceId) {
      mListener = listener;
      mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
      mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
