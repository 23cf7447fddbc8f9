/*
 * Full-screen dialog for typing a text label and styling it; one ShadowStyles object holds all of
 * the edit state and a TextView previews it. onCreateView supplies a default style when none was
 * given, binds the views, and wires this fragment as click and option listener. It also attaches
 * one seek listener per bar and a text watcher, then pushes the style into the preview through
 * applyTextStyle. onClick switches tabs and panels by view id, toggles the keyboard and changes
 * alignment; on the finishing button it hands the style to the TextFragmentCallback or reports a
 * cleared text. showForEditor must set a style before the view is created, since onCreateView
 * builds defaults only when style is null.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Ur;
import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.photoeditor.remover.module.editor.EditText;

import app.photoeditor.callbacks.BaseActivity;
import app.editor.list.StyleAdapter;
import app.editor.list.StyleOptionAdapter;
import app.editor.list.OptionListener;
import app.editor.list.CollageSnapshotTask;
import app.editor.list.TextColorListener;
import app.editor.list.BackgroundListener;


import app.style.ShadowStyles;

import androidx.core.content.ContextCompat;

import app.util.BitmapScaler;

import app.listeners.CheckListener;

import scrolling.ScrollRunnable;

public class TextEditorFragment extends BaseDialogFragment implements View.OnClickListener, OptionListener, CollageSnapshotTask, TextColorListener, BackgroundListener {
    public ImageView alignCenterButton;
    public ImageView alignLeftButton;
    public ImageView alignRightButton;
    public TextView effectsTab;
    /**
     * Font grid adapter, built with view type 0; onClick copies style.selectedPosition into it.
     */
    public StyleAdapter fontAdapter;
    public RecyclerView fontList;
    /**
     * Looked up in onCreateView; the panel branches of onClick use it to hide or force-show the
     * soft keyboard.
     */
    public InputMethodManager inputMethodManager;
    public TextView opacityLabel;
    public TextView outlineLabel;
    public TextView rotationLabel;
    public RecyclerView shadowColorList;
    public TextView shadowLabel;
    public TextView sizeLabel;
    public TextView spacingLabel;
    /**
     * Receives the outcome of the finishing button. It is dereferenced there without a null check,
     * so it has to be set before that button is pressed.
     */
    public TextFragmentCallback callback;
    public RecyclerView colorList;
    public SeekBar cornerSeekBar;
    public ImageView styleButton;
    /**
     * Shared edit state, read by applyTextStyle and onClick and written by the alignment branches,
     * the finishing branch and TextSyncWatcher. It stays null until showForEditor sets it or
     * onCreateView builds the default.
     */
    public ShadowStyles style;
    /**
     * Input field whose every change TextSyncWatcher copies into previewText and style.text.
     */
    public EditText inputText;
    public SeekBar paddingSeekBar;
    public ImageView colorTabButton;
    public SeekBar textSizeSeekBar;
    public SeekBar strokeSeekBar;
    public RelativeLayout effectsPanel;
    public SeekBar verticalPaddingSeekBar;
    public LinearLayout stylePanel;
    public CheckBox backgroundCheckBox;
    public ImageView keyboardButton;
    public SeekBar opacitySeekBar;
    public RecyclerView presetList;
    /**
     * Preset grid adapter, built with view type 1 from ShadowStyles.getPresets().
     */
    public StyleAdapter presetAdapter;
    /**
     * Styled preview; applyTextStyle and the alignment branches draw on it, and its measured size
     * is copied into the style on finish.
     */
    public TextView previewText;
    public LinearLayout previewContainer;
    public ScrollView colorPanel;
    public ImageView confirmButton;
    public TextView fontTab;
    public TextView colorTab;
    public TextView presetTab;

    /**
     * Posts a ScrollRunnable with the given height and code 7 to a Handler on the calling thread's
     * looper, so it runs after the current message ends. When called from onCreateView, that is
     * after the view has been returned.
     */
    public final void adjustForKeyboard(int keyboardHeight) {
        new Handler().post(new ScrollRunnable(this, keyboardHeight, 7));
    }

    /**
     * Opens the editor on an existing style, registered under the tag TextFragment. The style is
     * assigned before show, so onCreateView finds it non-null and skips the defaults.
     */
    public static TextEditorFragment showForEditor(BaseActivity baseActivity, ShadowStyles shadowStyles) {
        TextEditorFragment textEditorFragment = new TextEditorFragment();
        textEditorFragment.style = shadowStyles;
        textEditorFragment.show(baseActivity.getSupportFragmentManager(), "TextFragment");
        return textEditorFragment;
    }

    /**
     * Opens the editor with no style, so onCreateView builds its default one. An initial text and
     * a color resolved from resources are put into the arguments bundle.
     */
    public static TextEditorFragment showWithDefaults(BaseActivity hostActivity) {
        int resolveColor = ContextCompat.getColor(hostActivity, 2131100540);
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", "Test");
        bundle.putInt("extra_color_code", resolveColor);
        TextEditorFragment textEditorFragment = new TextEditorFragment();
        textEditorFragment.setArguments(bundle);
        textEditorFragment.show(hostActivity.getSupportFragmentManager(), "TextFragment");
        return textEditorFragment;
    }

    /**
     * Copies the current style onto previewText, the padding seek bars and the alignment icons. It
     * needs the views bound in onCreateView, so it has to run after they are found. Later steps
     * overwrite earlier ones, as traced below.
     */
    public final void applyTextStyle() {
        if (this.style.backgroundEnabled) {
            int backgroundColor = this.style.backgroundColor;
            // A color of 0 leaves the existing background in place at this step.
            if (backgroundColor != 0) {
                this.previewText.setBackgroundColor(backgroundColor);
            }
            // An alpha below 255 replaces the color with the same RGB at that alpha. For example,
            // alpha 128 with color 0xFF3366CC gives 0x803366CC, and with color 0 it gives
            // 0x80000000.
            if (this.style.backgroundAlpha < 255) {
                this.previewText.setBackgroundColor(Color.argb(this.style.backgroundAlpha, Color.red(this.style.backgroundColor), Color.green(this.style.backgroundColor), Color.blue(this.style.backgroundColor)));
            }
            // A positive radius replaces any plain color set above with a rounded
            // GradientDrawable; its radius is converted from dp and it uses the alpha-applied
            // color.
            if (this.style.cornerRadius > 0) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(BitmapScaler.dpToPx(requireContext(), this.style.cornerRadius));
                gradientDrawable.setColor(Color.argb(this.style.backgroundAlpha, Color.red(this.style.backgroundColor), Color.green(this.style.backgroundColor), Color.blue(this.style.backgroundColor)));
                this.previewText.setBackground(gradientDrawable);
            }
        }
        // Vertical padding is applied as raw pixels to top and bottom, and the bar is moved to
        // match; 0 leaves both untouched.
        if (this.style.verticalPadding > 0) {
            TextView textView = this.previewText;
            textView.setPadding(textView.getPaddingLeft(), this.style.verticalPadding, this.previewText.getPaddingRight(), this.style.verticalPadding);
            this.verticalPaddingSeekBar.setProgress(this.style.verticalPadding);
        }
        // Sets raw-pixel left and right padding and the bar position. The unconditional padding
        // call further down then replaces left and right with the dp-converted value, so only the
        // bar position lasts.
        if (this.style.horizontalPadding > 0) {
            TextView textView2 = this.previewText;
            textView2.setPadding(this.style.horizontalPadding, textView2.getPaddingTop(), this.style.horizontalPadding, this.previewText.getPaddingBottom());
            this.paddingSeekBar.setProgress(this.style.horizontalPadding);
        }
        // A null text leaves both views as they are, which is the case for the default style.
        if (this.style.text != null) {
            this.previewText.setText(this.style.text);
            this.inputText.setText(this.style.text);
        }
        // The preview is put on a software layer (type 1) before the style's shader is set on its
        // text paint.
        if (this.style.shader != null) {
            this.previewText.setLayerType(1, null);
            this.previewText.getPaint().setShader(this.style.shader);
        }
        // Only the values 4, 3 and 2 update an icon: 4 the left button, 3 the right, 2 the center.
        // Any other value changes no icon.
        int alignment = this.style.alignment;
        if (alignment == 4) {
            this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231354));
        } else if (alignment == 3) {
            this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231358));
        } else if (alignment == 2) {
            this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231356));
        }
        TextView textView3 = this.previewText;
        // Runs for every style; a horizontalPadding of 0 sets left and right padding to 0.
        textView3.setPadding(BitmapScaler.dpToPx(getContext(), this.style.horizontalPadding), this.previewText.getPaddingTop(), BitmapScaler.dpToPx(getContext(), this.style.horizontalPadding), this.previewText.getPaddingBottom());
        this.previewText.setTextColor(this.style.textColor);
        this.previewText.setTextAlignment(this.style.alignment);
        // Single-argument setTextSize uses scaled-pixel units, so the default 30 means 30sp.
        this.previewText.setTextSize(this.style.textSize);
        BitmapScaler.setFontFromAssets(getContext(), this.previewText, this.style.fontName);
        this.previewText.invalidate();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558523, viewGroup, false);
        // Default when no caller supplied a style: size 30, white text (-1 is 0xFFFFFFFF), both
        // alphas at 255, horizontal padding 12, alignment 4, no background, first preset selected.
        if (this.style == null) {
            ShadowStyles shadowStyles = new ShadowStyles();
            shadowStyles.textSize = 30;
            shadowStyles.fontName = "montserrat.ttf";
            shadowStyles.textColor = -1;
            shadowStyles.textAlpha = 255;
            shadowStyles.backgroundAlpha = 255;
            shadowStyles.horizontalPadding = 12;
            shadowStyles.selectedPosition = 0;
            shadowStyles.backgroundEnabled = false;
            shadowStyles.cornerRadius = 0;
            shadowStyles.alignment = 4;
            this.style = shadowStyles;
        }
        this.inputText = (EditText) inflate.findViewById(2131361888);
        this.confirmButton = (ImageView) inflate.findViewById(2131362371);
        this.colorTabButton = (ImageView) inflate.findViewById(2131362367);
        this.alignCenterButton = (ImageView) inflate.findViewById(2131362293);
        this.alignLeftButton = (ImageView) inflate.findViewById(2131362292);
        this.alignRightButton = (ImageView) inflate.findViewById(2131362294);
        this.fontTab = (TextView) inflate.findViewById(2131362973);
        this.colorTab = (TextView) inflate.findViewById(2131362967);
        this.effectsTab = (TextView) inflate.findViewById(2131362962);
        this.presetTab = (TextView) inflate.findViewById(2131362979);
        this.effectsPanel = (RelativeLayout) inflate.findViewById(2131362735);
        this.opacityLabel = (TextView) inflate.findViewById(2131362851);
        this.shadowLabel = (TextView) inflate.findViewById(2131362842);
        this.outlineLabel = (TextView) inflate.findViewById(2131362839);
        this.sizeLabel = (TextView) inflate.findViewById(2131362849);
        this.spacingLabel = (TextView) inflate.findViewById(2131362853);
        this.rotationLabel = (TextView) inflate.findViewById(2131362845);
        this.styleButton = (ImageView) inflate.findViewById(2131362363);
        this.keyboardButton = (ImageView) inflate.findViewById(2131362375);
        this.stylePanel = (LinearLayout) inflate.findViewById(2131362820);
        this.colorPanel = (ScrollView) inflate.findViewById(2131362819);
        this.previewContainer = (LinearLayout) inflate.findViewById(2131362480);
        this.fontList = (RecyclerView) inflate.findViewById(2131362724);
        this.presetList = (RecyclerView) inflate.findViewById(2131362728);
        this.strokeSeekBar = (SeekBar) inflate.findViewById(2131362867);
        this.previewText = (TextView) inflate.findViewById(2131362996);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362485);
        this.backgroundCheckBox = (CheckBox) inflate.findViewById(2131362043);
        this.paddingSeekBar = (SeekBar) inflate.findViewById(2131362869);
        this.verticalPaddingSeekBar = (SeekBar) inflate.findViewById(2131362861);
        this.opacitySeekBar = (SeekBar) inflate.findViewById(2131362857);
        this.textSizeSeekBar = (SeekBar) inflate.findViewById(2131362868);
        this.cornerSeekBar = (SeekBar) inflate.findViewById(2131362863);
        this.colorList = (RecyclerView) inflate.findViewById(2131362707);
        // Two six-column color grids. The fragment implements both TextColorListener and
        // BackgroundListener, and the cast picks which of the two roles it plays for each adapter.
        this.colorList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        this.colorList.setAdapter(new StyleOptionAdapter(getContext(), (TextColorListener) this));
        this.shadowColorList = (RecyclerView) inflate.findViewById(2131362705);
        this.shadowColorList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        this.shadowColorList.setAdapter(new StyleOptionAdapter(getContext(), (BackgroundListener) this));
        this.inputText.setTextFragment(this);
        this.confirmButton.setOnClickListener(this);
        this.fontTab.setOnClickListener(this);
        this.colorTab.setOnClickListener(this);
        this.effectsTab.setOnClickListener(this);
        this.presetTab.setOnClickListener(this);
        this.styleButton.setOnClickListener(this);
        this.colorTabButton.setOnClickListener(this);
        this.keyboardButton.setOnClickListener(this);
        this.alignCenterButton.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.alignRightButton.setOnClickListener(this);
        // Both bottom panels start gone (8 is View.GONE) until a bottom-bar button opens one.
        this.stylePanel.setVisibility(8);
        this.colorPanel.setVisibility(8);
        this.paddingSeekBar.setProgress(this.style.horizontalPadding);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.inputText.requestFocus();
        this.inputText.setTextSize(20.0f);
        this.inputText.setTextAlignment(4);
        this.inputText.setTextColor(ContextCompat.getColor(requireContext(), 2131100532));
        // Font and preset grids use four columns. View type 0 marks the font adapter and 1 the
        // preset adapter, and both report picks back through listener.
        this.fontList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.fontAdapter = new StyleAdapter(getContext(), BitmapScaler.loadFontFileNames(), 0);
        StyleAdapter styleAdapter = this.fontAdapter;
        styleAdapter.listener = this;
        this.fontList.setAdapter(styleAdapter);
        this.presetList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.presetAdapter = new StyleAdapter(getContext(), ShadowStyles.getPresets(), 1);
        StyleAdapter styleAdapter2 = this.presetAdapter;
        styleAdapter2.listener = this;
        this.presetList.setAdapter(styleAdapter2);
        // One PanelSeekListener per bar, each built with its own index: 0 stroke, 1 padding, 2
        // vertical padding, 3 opacity, 4 corner, 5 text size.
        this.strokeSeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this, 0));
        this.inputText.addTextChangedListener(new TextSyncWatcher(this));
        this.backgroundCheckBox.setOnCheckedChangeListener(new CheckListener(this, 1));
        this.paddingSeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this, 1));
        this.verticalPaddingSeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this, 2));
        this.opacitySeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this, 3));
        this.cornerSeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this, 4));
        this.textSizeSeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this, 5));
        // A keyboard height saved under APP_EDITOR is reused only when positive; the default -1
        // for a missing key skips the adjustment.
        int keyboardHeight = requireContext().getSharedPreferences("APP_EDITOR", 0).getInt("height_of_keyboard", -1);
        if (keyboardHeight > 0) {
            adjustForKeyboard(getContext().getSharedPreferences("APP_EDITOR", 0).getInt("height_of_keyboard", -1));
        }
        // Queued on inputText with a 500 ms delay, so it runs well after this method has returned.
        this.inputText.postDelayed(new DispatchRunnable(this, 16), 500L);
        applyTextStyle();
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(2131100538);
            window.setLayout(-1, -1);
            window.setFlags(1024, 1024);
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // A click rejected by isDebounced is dropped before any state changes.
        if (isDebounced()) {
            return;
        }
        switch (view.getId()) {
            // Effects tab: it alone gets the distinct tab background, and only the effects panel
            // stays visible.
            case 2131362962:
                this.effectsTab.setBackgroundResource(2131231005);
                this.fontTab.setBackgroundResource(2131231010);
                this.colorTab.setBackgroundResource(2131231010);
                this.presetTab.setBackgroundResource(2131231010);
                this.fontList.setVisibility(8);
                this.presetList.setVisibility(8);
                this.colorList.setVisibility(8);
                this.effectsPanel.setVisibility(0);
                return;
            // Opens stylePanel and closes colorPanel. The input field is hidden and made
            // non-focusable, so typing stops while styling.
            case 2131362367:
                this.confirmButton.setBackgroundResource(2131231010);
                this.styleButton.setBackgroundResource(2131231010);
                this.colorTabButton.setBackgroundResource(2131231006);
                this.confirmButton.setColorFilter(getResources().getColor(2131100532));
                this.styleButton.setColorFilter(getResources().getColor(2131100532));
                this.colorTabButton.setColorFilter(getResources().getColor(2131100280));
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                this.stylePanel.setVisibility(0);
                this.colorPanel.setVisibility(8);
                this.inputText.setFocusable(false);
                this.inputText.setFocusableInTouchMode(false);
                this.inputText.setClickable(false);
                this.inputText.setVisibility(8);
                // Both grids are pointed at the style's selectedPosition, whatever their view
                // type.
                StyleAdapter styleAdapter = this.presetAdapter;
                int position = this.style.selectedPosition;
                int presetViewType = styleAdapter.viewType;
                if (presetViewType == 0) {
                    styleAdapter.selectedPosition = position;
                } else {
                    styleAdapter.selectedPosition = position;
                }
                StyleAdapter styleAdapter2 = this.fontAdapter;
                int fontViewType = styleAdapter2.viewType;
                if (fontViewType == 0) {
                    styleAdapter2.selectedPosition = position;
                } else {
                    styleAdapter2.selectedPosition = position;
                }
                this.backgroundCheckBox.setChecked(this.style.backgroundEnabled);
                this.backgroundCheckBox.setChecked(this.style.backgroundEnabled);
                return;
            // Color tab: shows only the color list.
            case 2131362967:
                this.fontTab.setBackgroundResource(2131231010);
                this.colorTab.setBackgroundResource(2131231005);
                this.presetTab.setBackgroundResource(2131231010);
                this.effectsTab.setBackgroundResource(2131231010);
                this.fontList.setVisibility(8);
                this.presetList.setVisibility(8);
                this.colorList.setVisibility(0);
                this.effectsPanel.setVisibility(8);
                return;
            // Back to typing. This button gets the distinct background and tint, the input field
            // becomes focusable, visible and focused, both panels close, and the keyboard is shown
            // with the forced flag 2.
            case 2131362371:
                this.confirmButton.setBackgroundResource(2131231006);
                this.styleButton.setBackgroundResource(2131231010);
                this.colorTabButton.setBackgroundResource(2131231010);
                this.confirmButton.setColorFilter(getResources().getColor(2131100280));
                this.styleButton.setColorFilter(getResources().getColor(2131100532));
                this.colorTabButton.setColorFilter(getResources().getColor(2131100532));
                this.inputText.setFocusable(true);
                this.inputText.setFocusableInTouchMode(true);
                this.inputText.setClickable(true);
                this.inputText.setVisibility(0);
                this.inputText.requestFocus();
                this.stylePanel.setVisibility(8);
                this.colorPanel.setVisibility(8);
                this.previewContainer.invalidate();
                this.inputMethodManager.toggleSoftInput(2, 0);
                return;
            // Font tab: shows only the font list.
            case 2131362973:
                this.fontTab.setBackgroundResource(2131231005);
                this.colorTab.setBackgroundResource(2131231010);
                this.effectsTab.setBackgroundResource(2131231010);
                this.presetTab.setBackgroundResource(2131231010);
                this.fontList.setVisibility(0);
                this.presetList.setVisibility(8);
                this.colorList.setVisibility(8);
                this.effectsPanel.setVisibility(8);
                return;
            // Finishing button. Non-empty style.text, even whitespace only, goes to
            // onTextConfirmed; null or empty text goes to onTextCleared and closes the dialog
            // directly.
            case 2131362375:
                String text = this.style.text;
                if (text != null && text.length() != 0) {
                    // The preview's measured size is stored with the style; it is 0 if the preview
                    // has not been measured yet.
                    this.style.width = this.previewText.getMeasuredWidth();
                    this.style.height = this.previewText.getMeasuredHeight();
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The callback receives this same style object before showAdThenCallback is
                    // called.
                    this.callback.onTextConfirmed(this.style);
                    showAdThenCallback(new Ur(this, 6));
                    return;
                }
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                this.callback.onTextCleared();
                dismissDialog();
                return;
            // Left button: alignment becomes 4 only from 2 or 3, and all three icons are swapped.
            // Any other value leaves the style and icons alone.
            case 2131362292:
                ShadowStyles shadowStyles = this.style;
                int alignment = shadowStyles.alignment;
                if (alignment == 2 || alignment == 3) {
                    shadowStyles.alignment = 4;
                    this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231354));
                    this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231355));
                    this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231357));
                }
                // Setting the text with a trailing space and then trimmed makes the preview lay
                // out again under the new alignment. It also strips outer spaces from the preview,
                // e.g. "  Hi " becomes "Hi", while style.text keeps them.
                this.previewText.setTextAlignment(this.style.alignment);
                this.previewText.setText(this.previewText.getText().toString().trim() + " ");
                TextView textView = this.previewText;
                textView.setText(textView.getText().toString().trim());
                return;
            // Center button: 3 or 4 becomes 2; other values are left alone.
            case 2131362293:
                ShadowStyles shadowStyles2 = this.style;
                int alignment2 = shadowStyles2.alignment;
                if (alignment2 == 3 || alignment2 == 4) {
                    shadowStyles2.alignment = 2;
                    this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231356));
                    this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231353));
                    this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231357));
                }
                this.previewText.setTextAlignment(this.style.alignment);
                this.previewText.setText(this.previewText.getText().toString().trim() + " ");
                TextView textView2 = this.previewText;
                textView2.setText(textView2.getText().toString().trim());
                return;
            // Preset tab: shows only the preset list.
            case 2131362979:
                this.fontTab.setBackgroundResource(2131231010);
                this.presetTab.setBackgroundResource(2131231005);
                this.colorTab.setBackgroundResource(2131231010);
                this.effectsTab.setBackgroundResource(2131231010);
                this.fontList.setVisibility(8);
                this.presetList.setVisibility(0);
                this.colorList.setVisibility(8);
                this.effectsPanel.setVisibility(8);
                return;
            // Right button: 4 or 2 becomes 3; other values are left alone.
            case 2131362294:
                ShadowStyles shadowStyles3 = this.style;
                int alignment3 = shadowStyles3.alignment;
                if (alignment3 == 4 || alignment3 == 2) {
                    shadowStyles3.alignment = 3;
                    this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231355));
                    this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231353));
                    this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231358));
                }
                this.previewText.setTextAlignment(this.style.alignment);
                this.previewText.setText(this.previewText.getText().toString().trim() + " ");
                TextView textView3 = this.previewText;
                textView3.setText(textView3.getText().toString().trim());
                return;
            // Opens colorPanel and closes stylePanel. The input field is made non-focusable but,
            // unlike the other panel button's branch, stays visible.
            case 2131362363:
                this.confirmButton.setBackgroundResource(2131231010);
                this.styleButton.setBackgroundResource(2131231006);
                this.colorTabButton.setBackgroundResource(2131231010);
                this.confirmButton.setColorFilter(getResources().getColor(2131100532));
                this.styleButton.setColorFilter(getResources().getColor(2131100280));
                this.colorTabButton.setColorFilter(getResources().getColor(2131100532));
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                this.colorPanel.setVisibility(0);
                this.stylePanel.setVisibility(8);
                // Negative sizes are clamped to 0 for the bar only; e.g. -5 shows 0 while the
                // style keeps -5.
                int max = Math.max(this.style.textSize, 0);
                this.textSizeSeekBar.setProgress(max);
                // These bars are loaded from the style only when backgroundEnabled is on; otherwise
                // they keep their last positions.
                if (this.style.backgroundEnabled) {
                    // Opacity and stroke bars are inverted against 255: alpha 255 puts the bar at
                    // 0, alpha 55 at 200.
                    this.opacitySeekBar.setProgress(255 - this.style.backgroundAlpha);
                    this.cornerSeekBar.setProgress(this.style.cornerRadius);
                    this.paddingSeekBar.setProgress(this.style.horizontalPadding);
                    this.verticalPaddingSeekBar.setProgress(this.style.verticalPadding);
                    this.strokeSeekBar.setProgress(255 - this.style.textAlpha);
                }
                this.inputText.setFocusable(false);
                this.inputText.setFocusableInTouchMode(false);
                this.inputText.setClickable(false);
                return;
            default:
                return;
        }
    }
}
