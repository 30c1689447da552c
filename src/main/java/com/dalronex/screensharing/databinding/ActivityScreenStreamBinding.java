/*
 * Gives typed, ready-made access to the views of one layout, so the rest of the code can reach
 * them without its own lookups. The static bind method takes an existing root view, searches it
 * for twenty-four required views by id in a fixed order, and hands them with the root to the
 * constructor, which only stores them in final fields. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming it, so an instance from bind never holds a
 * null field. getRoot then returns that same root.
 */
package com.dalronex.screensharing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalronex.screensharing.R;
import com.dalronex.screensharing.views.ExpansionLayout;
import com.dalronex.screensharing.views.TrafficGraph;

/**
 * Each field is public and final: it is set once in the constructor and read directly by callers,
 * with no getters besides getRoot.
 */
public final class ActivityScreenStreamBinding implements ViewBinding {

    /**
     * The root passed to bind, narrowed to ConstraintLayout; it is not found by id but supplied by
     * the caller.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ExpansionLayout elFragmentStreamClients;
    @NonNull
    public final ExpansionLayout elFragmentStreamTraffic;
    @NonNull
    public final FloatingActionButton fabButton;
    @NonNull
    public final AppCompatImageView ivFragmentStreamClients;
    @NonNull
    public final AppCompatImageView ivFragmentStreamTraffic;
    @NonNull
    public final LinearLayout llFragmentStreamAddresses;
    @NonNull
    public final LinearLayout llFragmentStreamClients;
    @NonNull
    public final LinearLayout llFragmentStreamTraffic;
    @NonNull
    public final ImageView oneImage;
    @NonNull
    public final TextView oneText;
    /**
     * Only the reference is stored here; nothing in this class sets an adapter or layout manager,
     * so the caller must supply both before the list shows any rows.
     */
    @NonNull
    public final RecyclerView rvFragmentStreamClients;
    @NonNull
    public final Button streamButton;
    @NonNull
    public final ImageView threeImage;
    @NonNull
    public final TextView threeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TrafficGraph trafficGraphFragmentStream;
    @NonNull
    public final AppCompatTextView tvFragmentStreamClientsHeader;
    @NonNull
    public final AppCompatTextView tvFragmentStreamError;
    @NonNull
    public final TextView tvFragmentStreamPin;
    @NonNull
    public final AppCompatTextView tvFragmentStreamTrafficHeader;
    @NonNull
    public final ImageView twoImage;
    @NonNull
    public final TextView twoText;

    public ActivityScreenStreamBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout container,
            @NonNull ExpansionLayout elFragmentStreamClients,
            @NonNull ExpansionLayout elFragmentStreamTraffic,
            @NonNull FloatingActionButton fabButton,
            @NonNull AppCompatImageView ivFragmentStreamClients,
            @NonNull AppCompatImageView ivFragmentStreamTraffic,
            @NonNull LinearLayout llFragmentStreamAddresses,
            @NonNull LinearLayout llFragmentStreamClients,
            @NonNull LinearLayout llFragmentStreamTraffic, @NonNull ImageView oneImage,
            @NonNull TextView oneText, @NonNull RecyclerView rvFragmentStreamClients,
            @NonNull Button streamButton, @NonNull ImageView threeImage,
            @NonNull TextView threeText, @NonNull TextView titleText,
            @NonNull TrafficGraph trafficGraphFragmentStream,
            @NonNull AppCompatTextView tvFragmentStreamClientsHeader,
            @NonNull AppCompatTextView tvFragmentStreamError, @NonNull TextView tvFragmentStreamPin,
            @NonNull AppCompatTextView tvFragmentStreamTrafficHeader,
            @NonNull ImageView twoImage, @NonNull TextView twoText) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.container = container;
        this.elFragmentStreamClients = elFragmentStreamClients;
        this.elFragmentStreamTraffic = elFragmentStreamTraffic;
        this.fabButton = fabButton;
        this.ivFragmentStreamClients = ivFragmentStreamClients;
        this.ivFragmentStreamTraffic = ivFragmentStreamTraffic;
        this.llFragmentStreamAddresses = llFragmentStreamAddresses;
        this.llFragmentStreamClients = llFragmentStreamClients;
        this.llFragmentStreamTraffic = llFragmentStreamTraffic;
        this.oneImage = oneImage;
        this.oneText = oneText;
        this.rvFragmentStreamClients = rvFragmentStreamClients;
        this.streamButton = streamButton;
        this.threeImage = threeImage;
        this.threeText = threeText;
        this.titleText = titleText;
        this.trafficGraphFragmentStream = trafficGraphFragmentStream;
        this.tvFragmentStreamClientsHeader = tvFragmentStreamClientsHeader;
        this.tvFragmentStreamError = tvFragmentStreamError;
        this.tvFragmentStreamPin = tvFragmentStreamPin;
        this.tvFragmentStreamTrafficHeader = tvFragmentStreamTrafficHeader;
        this.twoImage = twoImage;
        this.twoText = twoText;
    }

    /**
     * Overrides the ViewBinding contract with a narrower return type, returning the exact object
     * that bind received as its argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every required view under rootView and returns a filled binding, or throws on the
     * first one missing. For example, if the layout has no view with id oneImage, the ten lookups
     * before it succeed, the oneImage lookup returns null, and the call ends with the message
     * naming oneImage; the thirteen later lookups never run.
     */
    @NonNull
    public static ActivityScreenStreamBinding bind(@NonNull View rootView) {
        // Left without an initial value; Java accepts its use in the throw only because the first
        // statement of the labeled block assigns it, which makes it definitely assigned on every
        // path that reaches the throw.
        String missingId;
        // The label gives each null check a single exit: break jumps past the return to the throw
        // below, so the throw runs only when some lookup failed.
        missingId: {
            // The name is recorded before the lookup so that, if this lookup fails, the exception
            // message names this view rather than the previous one.
            missingId = "adViewContainer";
            // findViewById checks the root itself and then its descendants; the result is cast to
            // the declared type on assignment, so a view with this id but another class would
            // raise ClassCastException instead of the missing-view error.
            FrameLayout adViewContainer = rootView.findViewById(R.id.adViewContainer);
            if (adViewContainer == null) {
                break missingId;
            }

            missingId = "container";
            // Unlike the other lookups, this id constant comes from the R class of the
            // com.connectsdk.androidcore package rather than this app's R class; the lookup
            // succeeds only if that constant matches the id the container view carries.
            ConstraintLayout container = rootView.findViewById(com.connectsdk.androidcore.R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "elFragmentStreamClients";
            ExpansionLayout elFragmentStreamClients = rootView.findViewById(R.id.elFragmentStreamClients);
            if (elFragmentStreamClients == null) {
                break missingId;
            }

            missingId = "elFragmentStreamTraffic";
            ExpansionLayout elFragmentStreamTraffic = rootView.findViewById(R.id.elFragmentStreamTraffic);
            if (elFragmentStreamTraffic == null) {
                break missingId;
            }

            missingId = "fabButton";
            FloatingActionButton fabButton = rootView.findViewById(R.id.fabButton);
            if (fabButton == null) {
                break missingId;
            }

            missingId = "ivFragmentStreamClients";
            AppCompatImageView ivFragmentStreamClients = rootView.findViewById(R.id.ivFragmentStreamClients);
            if (ivFragmentStreamClients == null) {
                break missingId;
            }

            missingId = "ivFragmentStreamTraffic";
            AppCompatImageView ivFragmentStreamTraffic = rootView.findViewById(R.id.ivFragmentStreamTraffic);
            if (ivFragmentStreamTraffic == null) {
                break missingId;
            }

            missingId = "llFragmentStreamAddresses";
            LinearLayout llFragmentStreamAddresses = rootView.findViewById(R.id.llFragmentStreamAddresses);
            if (llFragmentStreamAddresses == null) {
                break missingId;
            }

            missingId = "llFragmentStreamClients";
            LinearLayout llFragmentStreamClients = rootView.findViewById(R.id.llFragmentStreamClients);
            if (llFragmentStreamClients == null) {
                break missingId;
            }

            missingId = "llFragmentStreamTraffic";
            LinearLayout llFragmentStreamTraffic = rootView.findViewById(R.id.llFragmentStreamTraffic);
            if (llFragmentStreamTraffic == null) {
                break missingId;
            }

            missingId = "oneImage";
            ImageView oneImage = rootView.findViewById(R.id.oneImage);
            if (oneImage == null) {
                break missingId;
            }

            missingId = "oneText";
            TextView oneText = rootView.findViewById(R.id.oneText);
            if (oneText == null) {
                break missingId;
            }

            missingId = "rvFragmentStreamClients";
            RecyclerView rvFragmentStreamClients = rootView.findViewById(R.id.rvFragmentStreamClients);
            if (rvFragmentStreamClients == null) {
                break missingId;
            }

            missingId = "streamButton";
            Button streamButton = rootView.findViewById(R.id.streamButton);
            if (streamButton == null) {
                break missingId;
            }

            missingId = "threeImage";
            ImageView threeImage = rootView.findViewById(R.id.threeImage);
            if (threeImage == null) {
                break missingId;
            }

            missingId = "threeText";
            TextView threeText = rootView.findViewById(R.id.threeText);
            if (threeText == null) {
                break missingId;
            }

            missingId = "titleText";
            TextView titleText = rootView.findViewById(R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            missingId = "trafficGraphFragmentStream";
            TrafficGraph trafficGraphFragmentStream = rootView.findViewById(R.id.trafficGraphFragmentStream);
            if (trafficGraphFragmentStream == null) {
                break missingId;
            }

            missingId = "tvFragmentStreamClientsHeader";
            AppCompatTextView tvFragmentStreamClientsHeader = rootView.findViewById(R.id.tvFragmentStreamClientsHeader);
            if (tvFragmentStreamClientsHeader == null) {
                break missingId;
            }

            missingId = "tvFragmentStreamError";
            AppCompatTextView tvFragmentStreamError = rootView.findViewById(R.id.tvFragmentStreamError);
            if (tvFragmentStreamError == null) {
                break missingId;
            }

            missingId = "tvFragmentStreamPin";
            // Declared as plain TextView, so any TextView subclass the layout places under this id
            // passes the cast; the AppCompatTextView lookups around it accept only that class or
            // its subclasses.
            TextView tvFragmentStreamPin = rootView.findViewById(R.id.tvFragmentStreamPin);
            if (tvFragmentStreamPin == null) {
                break missingId;
            }

            missingId = "tvFragmentStreamTrafficHeader";
            AppCompatTextView tvFragmentStreamTrafficHeader = rootView.findViewById(R.id.tvFragmentStreamTrafficHeader);
            if (tvFragmentStreamTrafficHeader == null) {
                break missingId;
            }

            missingId = "twoImage";
            ImageView twoImage = rootView.findViewById(R.id.twoImage);
            if (twoImage == null) {
                break missingId;
            }

            missingId = "twoText";
            TextView twoText = rootView.findViewById(R.id.twoText);
            if (twoText == null) {
                break missingId;
            }

            // Only after all twenty-four lookups succeed is the root cast to ConstraintLayout; a
            // root of another class passes every lookup and then fails here with
            // ClassCastException, not the missing-view exception.
            return new ActivityScreenStreamBinding((ConstraintLayout) rootView, adViewContainer,
                    container, elFragmentStreamClients, elFragmentStreamTraffic, fabButton,
                    ivFragmentStreamClients, ivFragmentStreamTraffic, llFragmentStreamAddresses,
                    llFragmentStreamClients, llFragmentStreamTraffic, oneImage, oneText,
                    rvFragmentStreamClients, streamButton, threeImage, threeText, titleText,
                    trafficGraphFragmentStream, tvFragmentStreamClientsHeader,
                    tvFragmentStreamError, tvFragmentStreamPin, tvFragmentStreamTrafficHeader,
                    twoImage, twoText);
        }
        // Reached only through a break, so missingId holds the name of the first view that was not
        // found; e.g. a missing twoText gives the message "Missing required view with ID:
        // twoText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
