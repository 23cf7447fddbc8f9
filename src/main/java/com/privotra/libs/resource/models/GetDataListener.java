/*
 * Callback pair reporting either a parsed DataResponse or an error message.
 */
package com.privotra.libs.resource.models;

public interface GetDataListener {
    void onError(String message);

    void onSuccess(DataResponse dataResponse);
}
