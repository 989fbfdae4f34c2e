/*
 * Callback reporting a completed process's output path and input paths.
 */
package com.telnelix.videomergedemo.inter;

import java.util.List;

public interface CompletionListener {
    void onProcessCompleted(String outputPath, List<String> inputPaths);
}
