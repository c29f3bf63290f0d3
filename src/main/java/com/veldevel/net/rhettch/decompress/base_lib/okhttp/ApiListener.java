/*
 * Callback pair an ApiUtil uses to report a finished request's outcome.
 */
package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

public interface ApiListener {
    public void success(ApiUtil api);

    public void failrure(ApiUtil api);
}
