/*
 * Handles a pick in the album popup list. It closes the popup, shows the album's name and points
 * the photo adapter at that album. It then resets the single selection, scrolls the grid to the
 * top and redraws it.
 */
package app.photoeditor.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.PhotoSelectListener;
import u6.PhotoAlbum;

import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener {

    public final PickerPhotoActivity activity;
    public final TextView selectedLabel;

    public PickerItemClickListener(PickerPhotoActivity activity, TextView selectedLabel) {
        this.activity = activity;
        this.selectedLabel = selectedLabel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PickerPhotoActivity currentActivity = activity;
        currentActivity.listPopupWindow.dismiss();
        // position indexes photoDatas, whose elements must be PhotoAlbum.
        String albumName = ((PhotoAlbum) currentActivity.photoDatas.get(position)).name;
        selectedLabel.setText(albumName);
        currentActivity.photoAdapter.selectedAlbumIndex = position;
        if (!currentActivity.multipleSelect) {
            // In single-select mode, the previous choice is cleared to -1 and the listener is told
            // nothing is selected (null, -1, false). For the cast to hold, the listener must be a
            // PickerPhotoActivity.
            currentActivity.photoAdapter.selectedIndex = -1;
            PhotoSelectListener photoSelectListener = currentActivity.photoAdapter.clickListener;
            if (photoSelectListener != null) {
                ((PickerPhotoActivity) photoSelectListener).onPhotoSelected(null, -1, false);
            }
        }
        RecyclerView recyclerView = currentActivity.recyclerViewPhoto;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        // A full refresh is used, since the album and possibly the selection have both changed.
        currentActivity.photoAdapter.notifyDataSetChanged();

    }
}
