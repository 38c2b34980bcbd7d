/*
 * Forwards a tapped row of BottomMenuDialog to the callback's onError with that row's menu name
 * and position, then closes the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.upgrade.dialog.callback.UpgradeActionListener;

 public final class BottomMenuItemListener implements AdapterView.OnItemClickListener{

  public final BottomMenuDialog dialog;
  public final UpgradeActionListener callback;


  public BottomMenuItemListener(BottomMenuDialog dialog, UpgradeActionListener callback){
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
    // The static menuNames list is read at tap time, so it must still match the adapter's rows.
    callback.onError(BottomMenuDialog.menuNames.get(position), position);
    dialog.dismissSafely();
  }
}
