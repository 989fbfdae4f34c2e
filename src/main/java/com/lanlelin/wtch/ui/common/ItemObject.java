/*
 * Data-binding observable holder for a single JSONObject, adding nothing to ObservableField.
 */
package com.lanlelin.wtch.ui.common;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSONObject;

public class ItemObject extends ObservableField<JSONObject> {
}
