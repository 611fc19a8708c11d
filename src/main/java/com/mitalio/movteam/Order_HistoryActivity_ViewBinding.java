/*
 * Binds Order_HistoryActivity's recyclerView from the window's decor view or from a given root.
 * unbind clears the field exactly once.
 */
package com.mitalio.movteam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Order_HistoryActivity_ViewBinding implements Unbinder {
  private Order_HistoryActivity target;

  public Order_HistoryActivity_ViewBinding(Order_HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Order_HistoryActivity_ViewBinding(Order_HistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Order_HistoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
