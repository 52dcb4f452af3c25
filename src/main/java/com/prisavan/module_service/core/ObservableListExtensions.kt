/*
 * Registers one callback on an observable list that runs the given function after any change,
 * whether the whole list, a range change, an insert, a move or a remove. Positions and counts are
 * dropped, so callers learn only that something changed.
 */
package com.prisavan.module_service.core

import androidx.databinding.ObservableList

fun <T> ObservableList<T>.addSimpleCallback(onChanged: () -> Unit) {
  // Each call adds a new callback, so calling this twice on one list runs the function twice per
  // change.
  this.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    override fun onChanged(sender: ObservableList<T>?) {
      onChanged.invoke()
    }

    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
      onChanged.invoke()
    }

    override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
      onChanged.invoke()
    }

    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
      onChanged.invoke()
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
      onChanged.invoke()
    }
  })
}
