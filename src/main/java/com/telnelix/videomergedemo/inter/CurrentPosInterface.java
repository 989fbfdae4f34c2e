/*
 * Callback that receives each new current position as a float.
 */
package com.telnelix.videomergedemo.inter;

public interface CurrentPosInterface {
    void onCurrentPosChanged(float currentPos);
}
