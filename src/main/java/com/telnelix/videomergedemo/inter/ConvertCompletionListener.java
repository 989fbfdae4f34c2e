package com.telnelix.videomergedemo.inter;

/**
 * ConvertTask reports through this; cancellation also arrives as error, not separately.
 */
public interface ConvertCompletionListener {
    void success(String destPath);

    void progress(int progress, long progressTime);

    void error(String msg);
}
