/*
 * Gives typed access to a small layout with one text input and two text views. bind finds four
 * required views under the given root in order, throws a NullPointerException naming the first
 * that is absent, and otherwise hands them with the root to the constructor, which keeps them in
 * final fields.
 */
package com.dalronex.screensharing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalronex.screensharing.R;

public final class DialogSettingsResizeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextInputLayout tiDialogSettingsResize;
    @NonNull
    public final TextInputEditText tietDialogSettingsResize;
    @NonNull
    public final TextView tvDialogSettingsResizeContent;
    @NonNull
    public final TextView tvDialogSettingsResizeResult;

    public DialogSettingsResizeBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout tiDialogSettingsResize,
            @NonNull TextInputEditText tietDialogSettingsResize,
            @NonNull TextView tvDialogSettingsResizeContent,
            @NonNull TextView tvDialogSettingsResizeResult) {
        this.rootView = rootView;
        this.tiDialogSettingsResize = tiDialogSettingsResize;
        this.tietDialogSettingsResize = tietDialogSettingsResize;
        this.tvDialogSettingsResizeContent = tvDialogSettingsResizeContent;
        this.tvDialogSettingsResizeResult = tvDialogSettingsResizeResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingsResizeBinding bind(@NonNull View rootView) {
        // Declared without a value and set at the start of each step, so when a break reaches the
        // throw it holds the name of the lookup that failed.
        String missingId;
        missingId: {
            missingId = "tiDialogSettingsResize";
            TextInputLayout tiDialogSettingsResize = rootView.findViewById(R.id.tiDialogSettingsResize);
            if (tiDialogSettingsResize == null) {
                break missingId;
            }

            missingId = "tietDialogSettingsResize";
            TextInputEditText tietDialogSettingsResize = rootView.findViewById(R.id.tietDialogSettingsResize);
            if (tietDialogSettingsResize == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsResizeContent";
            TextView tvDialogSettingsResizeContent = rootView.findViewById(R.id.tvDialogSettingsResizeContent);
            if (tvDialogSettingsResizeContent == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsResizeResult";
            TextView tvDialogSettingsResizeResult = rootView.findViewById(R.id.tvDialogSettingsResizeResult);
            if (tvDialogSettingsResizeResult == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four lookups pass; a root of another
            // class throws ClassCastException here.
            return new DialogSettingsResizeBinding((LinearLayout) rootView, tiDialogSettingsResize,
                    tietDialogSettingsResize, tvDialogSettingsResizeContent, tvDialogSettingsResizeResult);
        }
        // For example, if tvDialogSettingsResizeContent is missing, the first two lookups pass and
        // the message ends with tvDialogSettingsResizeContent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
