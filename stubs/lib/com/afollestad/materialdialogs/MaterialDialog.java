// Stand-in for material-dialogs 0.9's MaterialDialog (the published AAR is built on the old support
// library): a Dialog whose views are built in code from its Builder - title, content, an optional
// progress bar, input field, item list (AndroidX RecyclerView) or custom view, and up to three
// buttons. A button click runs its callback (for positive, the input callback first) and dismisses
// the dialog when autoDismiss is on; a list item click runs the list callback likewise.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

public class MaterialDialog extends android.app.Dialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private static final int ACCENT = 0xFF009688;

    protected final Builder builder;
    private final TextView titleView;
    private final TextView contentView;
    private ProgressBar progressBar;
    private EditText inputEditText;
    private RecyclerView recyclerView;
    private View customView;
    private final TextView positiveButton;
    private final TextView neutralButton;
    private final TextView negativeButton;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        boolean light = builder.theme == Theme.LIGHT;
        // When the builder gives no widgetColor, this stub uses a fixed colour, unlike
        // material-dialogs, which takes the theme's accent colour.
        int widgetColor = color(builder.widgetColor, ACCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(color(builder.titleColor, light ? 0xDE000000 : Color.WHITE));
        titleView.setPadding(0, 0, 0, dp(16));
        root.addView(titleView);
        setTitle(builder.title);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextColor(color(builder.contentColor, light ? 0x8A000000 : 0xB3FFFFFF));
        if (builder.linkColor != null) {
            contentView.setLinkTextColor(builder.linkColor);
        }
        setContent(builder.content);

        if (builder.progress) {
            LinearLayout progressRow = new LinearLayout(context);
            if (builder.progressIndeterminate) {
                progressRow.setOrientation(LinearLayout.HORIZONTAL);
                progressRow.setGravity(Gravity.CENTER_VERTICAL);
                progressBar = new ProgressBar(context);
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(widgetColor));
                progressRow.addView(progressBar);
                contentView.setPadding(dp(16), 0, 0, 0);
                progressRow.addView(contentView);
            } else {
                progressRow.setOrientation(LinearLayout.VERTICAL);
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(builder.progressMax);
                progressBar.setProgressTintList(ColorStateList.valueOf(widgetColor));
                progressRow.addView(contentView);
                progressRow.addView(progressBar);
            }
            root.addView(progressRow);
        } else {
            root.addView(contentView);
        }

        if (builder.inputCallback != null) {
            inputEditText = new EditText(context);
            inputEditText.setInputType(builder.inputType);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            inputEditText.setTextColor(color(builder.contentColor, light ? 0xDE000000 : Color.WHITE));
            inputEditText.setBackgroundTintList(ColorStateList.valueOf(widgetColor));
            root.addView(inputEditText);
        }

        boolean scrolls = false;
        if (builder.items != null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new ItemAdapter(light));
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    0, 1));
            scrolls = true;
        }

        if (builder.customViewRes != 0) {
            customView = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(customView);
                root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0, 1));
                scrolls = true;
            } else {
                root.addView(customView);
            }
        }

        if (scrolls) {
            View divider = new View(context);
            divider.setBackgroundColor(color(builder.dividerColor, light ? 0x1F000000 : 0x1FFFFFFF));
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setPadding(0, dp(8), 0, 0);
        neutralButton = createButton(DialogAction.NEUTRAL, builder.neutralText, color(builder.neutralColor, widgetColor));
        negativeButton = createButton(DialogAction.NEGATIVE, builder.negativeText, color(builder.negativeColor, widgetColor));
        positiveButton = createButton(DialogAction.POSITIVE, builder.positiveText, color(builder.positiveColor, widgetColor));
        buttonBar.addView(neutralButton);
        if (builder.buttonsGravity == GravityEnum.CENTER) {
            buttonBar.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            // The neutral button stays at the start, the other two at the end.
            buttonBar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        }
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color(builder.backgroundColor, light ? Color.WHITE : 0xFF424242));
        background.setCornerRadius(dp(2));
        getWindow().setBackgroundDrawable(background);

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    private TextView createButton(final DialogAction which, CharSequence text, int textColor) {
        boolean light = builder.theme == Theme.LIGHT;
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setMinHeight(dp(36));
        button.setPadding(dp(8), 0, dp(8), 0);
        int ripple = color(builder.buttonRippleColor, light ? 0x1F000000 : 0x1FFFFFFF);
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), null, new ColorDrawable(Color.WHITE)));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(which);
            }
        });
        return button;
    }

    private void onButtonClick(DialogAction which) {
        switch (which) {
            case POSITIVE:
                // When empty input is not allowed, this stub ignores a positive click on empty
                // input, and it runs the input callback before onPositive. Material-dialogs
                // instead disables the positive button while such input is empty and calls
                // onPositive before the input callback.
                if (inputEditText != null) {
                    if (!builder.inputAllowEmpty && inputEditText.length() == 0) {
                        return;
                    }
                    builder.inputCallback.onInput(this, inputEditText.getText());
                }
                if (builder.onPositiveCallback != null) {
                    builder.onPositiveCallback.onClick(this, which);
                }
                break;
            case NEUTRAL:
                if (builder.onNeutralCallback != null) {
                    builder.onNeutralCallback.onClick(this, which);
                }
                break;
            case NEGATIVE:
                if (builder.onNegativeCallback != null) {
                    builder.onNegativeCallback.onClick(this, which);
                }
                break;
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean light;

        ItemAdapter(boolean light) {
            this.light = light;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(color(builder.contentColor, light ? 0xDE000000 : Color.WHITE));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinHeight(dp(48));
            int ripple = color(builder.buttonRippleColor, light ? 0x1F000000 : 0x1FFFFFFF);
            item.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), null, new ColorDrawable(Color.WHITE)));
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final TextView item = (TextView) holder.itemView;
            item.setText(builder.items.get(position));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int which = holder.getAdapterPosition();
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(MaterialDialog.this, item, which, builder.items.get(which));
                    }
                    if (builder.autoDismiss) {
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return builder.items.size();
        }
    }

    private int color(Integer set, int fallback) {
        return set != null ? set : fallback;
    }

    private int dp(int dp) {
        return (int) (dp * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The button for the action; it is hidden when the builder gave it no text. */
    public final TextView getActionButton(DialogAction which) {
        switch (which) {
            case NEUTRAL:
                return neutralButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return positiveButton;
        }
    }

    public final View getCustomView() {
        return customView;
    }

    public final EditText getInputEditText() {
        return inputEditText;
    }

    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public final void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        int inputType = InputType.TYPE_CLASS_TEXT;
        CharSequence inputHint;
        CharSequence inputPrefill;
        boolean inputAllowEmpty = true;
        InputCallback inputCallback;
        ArrayList<CharSequence> items;
        ListCallback listCallback;
        int customViewRes;
        boolean wrapInScrollView;
        boolean progress;
        boolean progressIndeterminate;
        int progressMax;
        Theme theme = Theme.LIGHT;
        GravityEnum buttonsGravity = GravityEnum.START;
        boolean cancelable = true;
        boolean autoDismiss = true;
        SingleButtonCallback onPositiveCallback;
        SingleButtonCallback onNegativeCallback;
        SingleButtonCallback onNeutralCallback;
        DialogInterface.OnDismissListener dismissListener;
        Integer titleColor;
        Integer contentColor;
        Integer positiveColor;
        Integer negativeColor;
        Integer neutralColor;
        Integer linkColor;
        Integer dividerColor;
        Integer backgroundColor;
        Integer widgetColor;
        Integer buttonRippleColor;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        private int res(int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder neutralText(@NonNull CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput,
                             @NonNull InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder items(@NonNull Collection<?> collection) {
            items = new ArrayList<>();
            for (Object item : collection) {
                items.add(item.toString());
            }
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // This stub accepts a custom view together with content or items, unlike
            // material-dialogs, which throws IllegalStateException when customView is called after
            // content or items were set.
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder theme(@NonNull Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder buttonsGravity(@NonNull GravityEnum gravity) {
            this.buttonsGravity = gravity;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            this.onNeutralCallback = callback;
            return this;
        }

        public Builder dismissListener(@NonNull DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            return titleColor(res(colorRes));
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            return contentColor(res(colorRes));
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(res(colorRes));
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(res(colorRes));
        }

        public Builder neutralColor(int color) {
            this.neutralColor = color;
            return this;
        }

        public Builder neutralColorRes(int colorRes) {
            return neutralColor(res(colorRes));
        }

        public Builder linkColorRes(int colorRes) {
            this.linkColor = res(colorRes);
            return this;
        }

        public Builder dividerColorRes(int colorRes) {
            this.dividerColor = res(colorRes);
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColor = res(colorRes);
            return this;
        }

        /** Colour of the progress bar, the input underline and buttons given no colour of their own. */
        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public Builder buttonRippleColor(int color) {
            this.buttonRippleColor = color;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
