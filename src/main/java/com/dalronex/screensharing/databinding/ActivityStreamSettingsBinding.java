/*
 * Gives typed access to a layout holding a tab strip and a paged view. bind looks up three
 * required views in order under the given root, throws a NullPointerException naming the first one
 * absent, and otherwise stores them with the root in final fields that getRoot and callers read.
 */
package com.dalronex.screensharing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalronex.screensharing.R;

public final class ActivityStreamSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout streamSettings;
    @NonNull
    public final TabLayout tlFragmentSettings;
    @NonNull
    public final ViewPager2 vpFragmentSettings;

    public ActivityStreamSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout streamSettings, @NonNull TabLayout tlFragmentSettings,
            @NonNull ViewPager2 vpFragmentSettings) {
        this.rootView = rootView;
        this.streamSettings = streamSettings;
        this.tlFragmentSettings = tlFragmentSettings;
        this.vpFragmentSettings = vpFragmentSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStreamSettingsBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "streamSettings";
            // findViewById also matches the root itself, so if the root carries this id, this
            // field and rootView are the same object.
            LinearLayout streamSettings = rootView.findViewById(R.id.streamSettings);
            if (streamSettings == null) {
                break missingId;
            }

            missingId = "tlFragmentSettings";
            TabLayout tlFragmentSettings = rootView.findViewById(R.id.tlFragmentSettings);
            if (tlFragmentSettings == null) {
                break missingId;
            }

            missingId = "vpFragmentSettings";
            ViewPager2 vpFragmentSettings = rootView.findViewById(R.id.vpFragmentSettings);
            if (vpFragmentSettings == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all three lookups pass, so a root
            // of another class fails with ClassCastException rather than the missing-view message.
            return new ActivityStreamSettingsBinding((LinearLayout) rootView, streamSettings,
                    tlFragmentSettings, vpFragmentSettings);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
