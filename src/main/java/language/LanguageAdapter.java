package language;

import app.language.LocaleEntry;

import com.privotra.photoeditor.remover.screen.DirectLanguageActivity;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import handlers.LanguageClickHandler;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the language screen. The row of the selected locale is checked until the user taps
 * one; after that (selectionEnabled) only the row last tapped, the one the screen keeps in its
 * languageList, is (checkedPositions toggles with each tap, so it can hold several rows or none).
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    /** Handles taps on rows; while null, taps do nothing. */
    public static LanguageClickHandler clickHandler;

    public final Context context;
    public final List items;
    public final Locale selectedLocale;
    public boolean selectionEnabled;
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public LanguageAdapter(Context context, List items, Locale selectedLocale) {
        this.context = context;
        this.items = items;
        this.selectedLocale = selectedLocale;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LanguageViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LocaleEntry item = (LocaleEntry) items.get(position);
        holder.nameView.setText(context.getString(item.nameResId));
        holder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.flagResId, 0, 0, 0);
        boolean checked;
        if (selectionEnabled) {
            checked = ((DirectLanguageActivity) context).languageList.contains(position);
        } else {
            checked = selectedLocale != null && item.locale.getLanguage().equals(selectedLocale.getLanguage());
        }
        holder.nameView.setChecked(checked);
        holder.nameView.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
