package com.dalronex.screensharing.activities;

import android.content.Intent;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;
import com.github.appintro.model.SliderPage;
import com.github.appintro.model.SliderPagerBuilder;
import com.dalronex.screensharing.extensions.ActivityKt;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0014J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\u0012\u0010\u000b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\b\u0010\f\u001a\u00020\u0004H\u0002\u00a8\u0006\r", d2 = {"Lcom/dalronex/screensharing/activities/OnboardingActivity;", "Lcom/github/appintro/AppIntro;", "()V", "launchHomeActivity", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDonePressed", "currentFragment", "Landroidx/fragment/app/Fragment;", "onSkipPressed", "showIntroSlides", "screen-sharing-52_release"}, k = 1, mv = {1, 1, 16})
public final class OnboardingActivity extends AppIntro {
    
    public OnboardingActivity() {
        super();
    }
    
    @java.lang.Override()
    public void onDonePressed(androidx.fragment.app.Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        launchHomeActivity();
    }
    
    @java.lang.Override()
    public void onSkipPressed(androidx.fragment.app.Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        launchHomeActivity();
    }
    
    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIntroSlides();
    }
    
    public final void showIntroSlides() {
        SliderPage page = new SliderPagerBuilder().title("MIRRORING TO TV")
                .description("Cast your Images, Videos & Audio Files to Smart TV").imageDrawable(2131231474)
                .backgroundDrawable(2131231351).build();
        SliderPage page1 = new SliderPagerBuilder().title("MEDIA CAST")
                .description("Cast your phone media to Smart TV - watch Movies & Videos on the big screen")
                .imageDrawable(2131231476).backgroundDrawable(2131231351).build();
        SliderPage page2 = new SliderPagerBuilder().title("MODERN GALLERY")
                .description("Access your phone multimedia files with just a click for quick streaming on the TV")
                .imageDrawable(2131231475).backgroundDrawable(2131231351).build();
        SliderPage page3 = new SliderPagerBuilder().title("MIRRORING TO PC")
                .description("Mirror your Android phone to PC & MAC laptop").imageDrawable(2131231473)
                .backgroundDrawable(2131231351).build();
        addSlide(AppIntroFragment.Companion.newInstance(page));
        addSlide(AppIntroFragment.Companion.newInstance(page1));
        addSlide(AppIntroFragment.Companion.newInstance(page2));
        addSlide(AppIntroFragment.Companion.newInstance(page3));
        setTransformer(AppIntroPageTransformerType.Depth.INSTANCE);
        ActivityKt.hideSystemUI(this, true);
    }
    
    public final void launchHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
