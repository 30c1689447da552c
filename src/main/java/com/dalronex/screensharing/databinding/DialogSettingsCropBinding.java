/*
 * Gives typed access to the views of a dialog layout with four sets of inputs labelled bottom,
 * left, right and top, plus labels, an error text and a guideline. The static bind method searches
 * the given root for eighteen required views in a fixed order and passes them with the root to the
 * constructor, which only stores them in final fields. The first lookup that returns null ends
 * bind with a NullPointerException naming that view, so every field of an instance from bind is
 * non-null. getRoot returns the root that bind received.
 */
package com.dalronex.screensharing.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalronex.screensharing.R;

public final class DialogSettingsCropBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and draws nothing
     * itself; it is still a required view, so bind fails if the layout lacks it.
     */
    @NonNull
    public final Guideline guidelineDialogSettingsCrop;
    /**
     * The four TextInputLayout fields and the four TextInputEditText fields after them are
     * separate lookups; bind does not check that each edit text sits inside the matching layout,
     * only that each id exists under the root.
     */
    @NonNull
    public final TextInputLayout tiDialogSettingsCropBottom;
    @NonNull
    public final TextInputLayout tiDialogSettingsCropLeft;
    @NonNull
    public final TextInputLayout tiDialogSettingsCropRight;
    @NonNull
    public final TextInputLayout tiDialogSettingsCropTop;
    @NonNull
    public final TextInputEditText tietDialogSettingsCropBottom;
    @NonNull
    public final TextInputEditText tietDialogSettingsCropLeft;
    @NonNull
    public final TextInputEditText tietDialogSettingsCropRight;
    @NonNull
    public final TextInputEditText tietDialogSettingsCropTop;
    @NonNull
    public final TextView tvDialogSettingsCropBottom;
    /**
     * Held as a plain TextView; bind only finds it, and nothing here sets or clears its text.
     */
    @NonNull
    public final TextView tvDialogSettingsCropErrorMessage;
    @NonNull
    public final TextView tvDialogSettingsCropLeft;
    @NonNull
    public final TextView tvDialogSettingsCropRight;
    @NonNull
    public final TextView tvDialogSettingsCropTop;
    @NonNull
    public final TextView tvDialogSettingsCropTopBottom;
    @NonNull
    public final TextView tvDialogSettingsCropTopLeft;
    @NonNull
    public final TextView tvDialogSettingsCropTopPixels;
    @NonNull
    public final TextView tvDialogSettingsCropTopRight;

    /**
     * Stores the nineteen references exactly as passed; nothing is validated here, so only bind
     * guarantees the views exist and match their declared types.
     */
    public DialogSettingsCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineDialogSettingsCrop,
            @NonNull TextInputLayout tiDialogSettingsCropBottom,
            @NonNull TextInputLayout tiDialogSettingsCropLeft,
            @NonNull TextInputLayout tiDialogSettingsCropRight,
            @NonNull TextInputLayout tiDialogSettingsCropTop,
            @NonNull TextInputEditText tietDialogSettingsCropBottom,
            @NonNull TextInputEditText tietDialogSettingsCropLeft,
            @NonNull TextInputEditText tietDialogSettingsCropRight,
            @NonNull TextInputEditText tietDialogSettingsCropTop,
            @NonNull TextView tvDialogSettingsCropBottom,
            @NonNull TextView tvDialogSettingsCropErrorMessage,
            @NonNull TextView tvDialogSettingsCropLeft, @NonNull TextView tvDialogSettingsCropRight,
            @NonNull TextView tvDialogSettingsCropTop,
            @NonNull TextView tvDialogSettingsCropTopBottom,
            @NonNull TextView tvDialogSettingsCropTopLeft,
            @NonNull TextView tvDialogSettingsCropTopPixels,
            @NonNull TextView tvDialogSettingsCropTopRight) {
        this.rootView = rootView;
        this.guidelineDialogSettingsCrop = guidelineDialogSettingsCrop;
        this.tiDialogSettingsCropBottom = tiDialogSettingsCropBottom;
        this.tiDialogSettingsCropLeft = tiDialogSettingsCropLeft;
        this.tiDialogSettingsCropRight = tiDialogSettingsCropRight;
        this.tiDialogSettingsCropTop = tiDialogSettingsCropTop;
        this.tietDialogSettingsCropBottom = tietDialogSettingsCropBottom;
        this.tietDialogSettingsCropLeft = tietDialogSettingsCropLeft;
        this.tietDialogSettingsCropRight = tietDialogSettingsCropRight;
        this.tietDialogSettingsCropTop = tietDialogSettingsCropTop;
        this.tvDialogSettingsCropBottom = tvDialogSettingsCropBottom;
        this.tvDialogSettingsCropErrorMessage = tvDialogSettingsCropErrorMessage;
        this.tvDialogSettingsCropLeft = tvDialogSettingsCropLeft;
        this.tvDialogSettingsCropRight = tvDialogSettingsCropRight;
        this.tvDialogSettingsCropTop = tvDialogSettingsCropTop;
        this.tvDialogSettingsCropTopBottom = tvDialogSettingsCropTopBottom;
        this.tvDialogSettingsCropTopLeft = tvDialogSettingsCropTopLeft;
        this.tvDialogSettingsCropTopPixels = tvDialogSettingsCropTopPixels;
        this.tvDialogSettingsCropTopRight = tvDialogSettingsCropTopRight;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same object bind was called with.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view in the order of the fields and fails on the first absent one.
     * For example, if the layout lacks tvDialogSettingsCropErrorMessage, the ten lookups before it
     * succeed, that one returns null, the seven after it never run, and the message ends with
     * tvDialogSettingsCropErrorMessage.
     */
    @NonNull
    public static DialogSettingsCropBinding bind(@NonNull View rootView) {
        // Assigned at the start of every step and read only by the throw; Java's
        // definite-assignment rule is met because the labeled block's first statement sets it.
        String missingId;
        // Each break leaves this labeled block and lands on the throw; falling through every check
        // reaches the return instead, so the block never completes normally.
        missingId: {
            // Set before the lookup so a failure here reports this view's name, not the one
            // checked before.
            missingId = "guidelineDialogSettingsCrop";
            // findViewById searches the root and everything below it; the assignment casts the
            // result to Guideline, so a view with this id but a different class throws
            // ClassCastException rather than the missing-view error.
            Guideline guidelineDialogSettingsCrop = rootView.findViewById(R.id.guidelineDialogSettingsCrop);
            if (guidelineDialogSettingsCrop == null) {
                break missingId;
            }

            missingId = "tiDialogSettingsCropBottom";
            TextInputLayout tiDialogSettingsCropBottom = rootView.findViewById(R.id.tiDialogSettingsCropBottom);
            if (tiDialogSettingsCropBottom == null) {
                break missingId;
            }

            missingId = "tiDialogSettingsCropLeft";
            TextInputLayout tiDialogSettingsCropLeft = rootView.findViewById(R.id.tiDialogSettingsCropLeft);
            if (tiDialogSettingsCropLeft == null) {
                break missingId;
            }

            missingId = "tiDialogSettingsCropRight";
            TextInputLayout tiDialogSettingsCropRight = rootView.findViewById(R.id.tiDialogSettingsCropRight);
            if (tiDialogSettingsCropRight == null) {
                break missingId;
            }

            missingId = "tiDialogSettingsCropTop";
            TextInputLayout tiDialogSettingsCropTop = rootView.findViewById(R.id.tiDialogSettingsCropTop);
            if (tiDialogSettingsCropTop == null) {
                break missingId;
            }

            missingId = "tietDialogSettingsCropBottom";
            // Edit texts are found by their own ids, not through their TextInputLayout parents, so
            // moving an edit text out of its TextInputLayout does not affect this lookup as long
            // as the id stays under the root.
            TextInputEditText tietDialogSettingsCropBottom = rootView.findViewById(R.id.tietDialogSettingsCropBottom);
            if (tietDialogSettingsCropBottom == null) {
                break missingId;
            }

            missingId = "tietDialogSettingsCropLeft";
            TextInputEditText tietDialogSettingsCropLeft = rootView.findViewById(R.id.tietDialogSettingsCropLeft);
            if (tietDialogSettingsCropLeft == null) {
                break missingId;
            }

            missingId = "tietDialogSettingsCropRight";
            TextInputEditText tietDialogSettingsCropRight = rootView.findViewById(R.id.tietDialogSettingsCropRight);
            if (tietDialogSettingsCropRight == null) {
                break missingId;
            }

            missingId = "tietDialogSettingsCropTop";
            TextInputEditText tietDialogSettingsCropTop = rootView.findViewById(R.id.tietDialogSettingsCropTop);
            if (tietDialogSettingsCropTop == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropBottom";
            TextView tvDialogSettingsCropBottom = rootView.findViewById(R.id.tvDialogSettingsCropBottom);
            if (tvDialogSettingsCropBottom == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropErrorMessage";
            TextView tvDialogSettingsCropErrorMessage = rootView.findViewById(R.id.tvDialogSettingsCropErrorMessage);
            if (tvDialogSettingsCropErrorMessage == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropLeft";
            TextView tvDialogSettingsCropLeft = rootView.findViewById(R.id.tvDialogSettingsCropLeft);
            if (tvDialogSettingsCropLeft == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropRight";
            TextView tvDialogSettingsCropRight = rootView.findViewById(R.id.tvDialogSettingsCropRight);
            if (tvDialogSettingsCropRight == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropTop";
            TextView tvDialogSettingsCropTop = rootView.findViewById(R.id.tvDialogSettingsCropTop);
            if (tvDialogSettingsCropTop == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropTopBottom";
            TextView tvDialogSettingsCropTopBottom = rootView.findViewById(R.id.tvDialogSettingsCropTopBottom);
            if (tvDialogSettingsCropTopBottom == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropTopLeft";
            TextView tvDialogSettingsCropTopLeft = rootView.findViewById(R.id.tvDialogSettingsCropTopLeft);
            if (tvDialogSettingsCropTopLeft == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropTopPixels";
            TextView tvDialogSettingsCropTopPixels = rootView.findViewById(R.id.tvDialogSettingsCropTopPixels);
            if (tvDialogSettingsCropTopPixels == null) {
                break missingId;
            }

            missingId = "tvDialogSettingsCropTopRight";
            // Last lookup; once it passes, every one of the eighteen views is known non-null and
            // cast to its declared type.
            TextView tvDialogSettingsCropTopRight = rootView.findViewById(R.id.tvDialogSettingsCropTopRight);
            if (tvDialogSettingsCropTopRight == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has passed, so a
            // root of another class surfaces as ClassCastException instead of a missing-view
            // message.
            return new DialogSettingsCropBinding((ConstraintLayout) rootView,
                    guidelineDialogSettingsCrop, tiDialogSettingsCropBottom, tiDialogSettingsCropLeft,
                    tiDialogSettingsCropRight, tiDialogSettingsCropTop, tietDialogSettingsCropBottom,
                    tietDialogSettingsCropLeft, tietDialogSettingsCropRight, tietDialogSettingsCropTop,
                    tvDialogSettingsCropBottom, tvDialogSettingsCropErrorMessage,
                    tvDialogSettingsCropLeft, tvDialogSettingsCropRight, tvDialogSettingsCropTop,
                    tvDialogSettingsCropTopBottom, tvDialogSettingsCropTopLeft,
                    tvDialogSettingsCropTopPixels, tvDialogSettingsCropTopRight);
        }
        // Only a break reaches this line, so missingId names the first missing view, e.g. "Missing
        // required view with ID: tiDialogSettingsCropLeft" when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
