// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk;

import com.openmediation.sdk.utils.error.Error;

public interface InitCallback {
    void onSuccess();

    void onError(Error error);
}
