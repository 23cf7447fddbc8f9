/*
 * Callback for a click on a list row, given its position and view.
 */
package app.frame;

import android.view.View;

public interface ItemClickListener {
  void onItemClick(int position, View view);
}
