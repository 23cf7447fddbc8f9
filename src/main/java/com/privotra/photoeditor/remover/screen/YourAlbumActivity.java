/*
 * Lists the images saved in the EditorRemoveBG folder under the public Pictures directory in a
 * three-column staggered grid, newest first. loadAlbumImages rebuilds the list from disk on every
 * onResume: it refills the shared albumItems list in place, sorts it by modification time, hands
 * it to the adapter and toggles the empty view. Swipe-to-refresh and item clicks are both wired to
 * YourAlbumListener, and the back and home buttons share ToolbarClickListener with codes 0 and 1.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.ToolbarClickListener;
import app.photoeditor.callbacks.YourAlbumListener;

import app.album.AlbumItem;
import app.album.ItemClickSupport;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;

import java.io.File;
import java.util.ArrayList;

import app.editor.list.ToolbarAdapter;

import app.keys.ExtraKeys;

public class YourAlbumActivity extends BaseActivity {
    
    public final static int DEFAULT_INDEX = 0;
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_your_ablum;
    }
    
    /**
     * The same list instance lives as long as the activity; each reload clears and refills it,
     * then reassigns it to albumAdapter.source.
     */
    public final ArrayList<AlbumItem> albumItems = new ArrayList<>();
    
    public RecyclerView          albumRecycler;
    public ToolbarAdapter        albumAdapter;
    public SwipeRefreshLayout    refreshLayout;
    public LinearLayout          emptyView;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        {
            NativeLoader.INSTANCE.showNativeAds(
                    findViewById(R.id.banner_container), R.layout.layout_small_admob, R.layout.layout_native_small,
                    NativeLoader.STYLE.SMALL
            );
        }
        
        {
            final View btnBack = findViewById(R.id.btn_back);
            btnBack.setOnClickListener(new ToolbarClickListener(this, 0));
        }
        {
            // Built before any files are read, so the grid is empty until onResume loads images.
            albumAdapter = new ToolbarAdapter(this, albumItems);
            
            albumRecycler = (RecyclerView) findViewById(R.id.album_recycler);
            refreshLayout             = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
            emptyView     = (LinearLayout)findViewById(R.id.ll_empty_view);
            
            final StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the layout manager from moving items between spans to fill
            // gaps, so items keep their column once placed.
            layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            
            albumRecycler.setLayoutManager(layout);
            albumRecycler.setAdapter(albumAdapter);
        }
        {
            refreshLayout.setOnRefreshListener(new YourAlbumListener(this));
        }
        {
            final View btnHome = findViewById(R.id.btn_home_album);
            btnHome.setOnClickListener(new ToolbarClickListener(this, 1));
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
    
        {
            // Reloads on every resume, not only at creation, so the grid matches the folder's
            // current contents whenever the screen returns.
            loadAlbumImages();
        }
    }
    
    public final void loadAlbumImages() {
        // Cleared first so that repeated resumes don't append duplicate items.
        albumItems.clear();
        {
            final String strFilePicAppSystem;
            {
                final String folder;
                {
                    final int indexSystemFolder = ExtraKeys.systemFolderIndex;
                    folder = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath();
                }
                // The folder is created when missing; if mkdirs fails, the path falls back to an
                // empty string.
                final File file = new File(folder, "EditorRemoveBG");
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        strFilePicAppSystem = "";
                    } else {
                        strFilePicAppSystem = file.getAbsolutePath();
                    }
                } else {
                    strFilePicAppSystem = file.getAbsolutePath();
                }
            }
            final File file = new File(strFilePicAppSystem);
            // listFiles returns null when the path isn't a listable directory; that case falls to
            // the last else branch and shows the empty view.
            final File[] albumFile = file.listFiles();
            if (albumFile != null) {
                for (File subFile : albumFile) {
                    // Files of 100 bytes or less are skipped, as are names not ending in ".png" or
                    // ".jpg"; the match is case-sensitive, so "a.JPG" is left out.
                    if (subFile.length() > 100) {
                        String strSubFile = Uri.fromFile(subFile).toString();
                        if (strSubFile.endsWith(".png") || strSubFile.endsWith(".jpg")) {
                            
                            final String subFilePath;
                            {
                                subFilePath = subFile.getAbsolutePath();
                            }
                            final long lastModified = subFile.lastModified();
                            
                            final AlbumItem albumItem = new AlbumItem();
                            albumItem.path = subFilePath;
                            albumItem.lastModified   = lastModified;
                            
                            albumItems.add(albumItem);
                        }
                    }
                }
                if (albumItems.size() > 0) {
                    
                    // A single item needs no ordering.
                    if (albumItems.size() >= 2) {
                        // sap xep cac item trong album truoc khi hien thi
                        for (int i = 0; i < albumItems.size(); i++) {
                            for (int j = 1; j < albumItems.size() - i; j++) {
                                // Bubble sort in descending lastModified order: neighbours swap
                                // when the earlier one is older. For example, times [1, 3, 2]
                                // become [3, 1, 2] at j=1 and [3, 2, 1] at j=2 of the first pass.
                                if (albumItems.get(j - 1).lastModified < albumItems.get(j).lastModified) {
                                    final AlbumItem tempItem = albumItems.get(j - 1);
                                    albumItems.set(j - 1, albumItems.get(j));
                                    albumItems.set(j, tempItem);
                                }
                            }
                        }
                    }

                    emptyView.setVisibility(View.GONE);
                    
                    albumAdapter.source = albumItems;
                    albumAdapter.notifyDataSetChanged();
                    
                } else {
                    // When the folder is readable but holds no matching images, the banner ad is
                    // hidden as well; when listing fails, only the empty view changes.
                    findViewById(R.id.banner_container).setVisibility(View.GONE);

                    emptyView.setVisibility(View.VISIBLE);
                    
                    albumAdapter.source = albumItems;
                    albumAdapter.notifyDataSetChanged();
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                
                albumAdapter.source = albumItems;
                albumAdapter.notifyDataSetChanged();
            }
        }
        {
            // Reassigned on every load, so after each resume the recycler's click handler is a new
            // YourAlbumListener.
            ItemClickSupport.addTo(albumRecycler).clickListener = new YourAlbumListener(this);
        }
    }
}
