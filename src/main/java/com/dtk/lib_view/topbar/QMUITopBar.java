/*
 * Top bar built in code rather than from a layout: each add call creates a child view and places
 * it with RelativeLayout rules.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Top bar with an optional back button at the left and a centred title.
 */
public class QMUITopBar extends RelativeLayout {
    /**
     * Created by the first setTitle call and reused after it, so later calls only change the text.
     */
    private TextView titleView;

    public QMUITopBar(Context context) {
        super(context);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds one more button, and the button has no click listener; set one on the
     * returned view.
     */
    public View addLeftBackImageButton() {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(android.R.drawable.ic_media_previous);
        button.setBackgroundColor(Color.TRANSPARENT);
        // 12dp of side padding, rounded to pixels: at density 1.5 that is 18px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        // The button fills the bar's height and sits against its left edge.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(CENTER_VERTICAL);
        addView(button, params);
        return button;
    }

    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centred in the whole bar, regardless of the back button.
            params.addRule(CENTER_IN_PARENT);
            addView(titleView, params);
        }
        titleView.setText(title);
        return titleView;
    }
}
