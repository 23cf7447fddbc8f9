package language;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.a_2;

/**
 * One language row; a tap is handled by the app's click dispatcher (a_2 kind 15).
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /** Layout of a row; 0 because the row is built in code by LanguageAdapter. */
    public static int itemLayout = 0;

    public final LanguageAdapter adapter;
    public final CheckedTextView nameView;

    public LanguageViewHolder(LanguageAdapter adapter, CheckedTextView nameView) {
        super(nameView);
        this.adapter = adapter;
        this.nameView = nameView;
        nameView.setOnClickListener(new a_2(this, 15));
    }
}
