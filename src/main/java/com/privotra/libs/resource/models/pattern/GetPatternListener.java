/*
 * Callback pair reporting either a PatternResponse or an error message.
 */
package com.privotra.libs.resource.models.pattern;

public interface GetPatternListener {
    void onError(String message);

    void onSuccess(PatternResponse patternResponse);
}
