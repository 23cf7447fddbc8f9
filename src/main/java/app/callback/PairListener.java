/*
 * Single-method callback that receives a left and a right string in one call.
 */
package app.callback;

public interface PairListener {

    void onValuesChanged(String leftText, String rightText);
}
