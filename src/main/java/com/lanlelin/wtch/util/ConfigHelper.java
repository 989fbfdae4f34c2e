package com.lanlelin.wtch.util;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Builds the TUIKit configuration handed to TUIKit.init. The user id, signature and avatar of the
 * general config are filled in later by MainActivity when it logs in to IM.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
