/*
 * Exposes an adapter's mEmptyLayout as a bound mutable property reference that reads and writes
 * the field on the constructor's adapter.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Mutable property reference to [BaseQuickAdapter]'s `mEmptyLayout`. */
private class MEmptyLayoutReference(adapter: BaseQuickAdapter<*, *>) :
  MutablePropertyReference0(adapter) {
  override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mEmptyLayout

  /**
   * Any non-null value that is not a FrameLayout makes this cast throw ClassCastException.
   */
  override fun set(value: Any?) {
    (receiver as BaseQuickAdapter<*, *>).mEmptyLayout = value as FrameLayout?
  }

  override fun getName(): String {
    return "mEmptyLayout"
  }

  override fun getSignature(): String {
    // JVM descriptor of the getter: no arguments, returns FrameLayout.
    return "getMEmptyLayout()Landroid/widget/FrameLayout;"
  }

  /**
   * Reports BaseQuickAdapter as the declaring class.
   */
  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
}
