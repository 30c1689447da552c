package com.dalronex.screensharing.activities;

import android.content.Intent;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;
import com.github.appintro.model.SliderPage;
import com.github.appintro.model.SliderPagerBuilder;
import com.dalronex.screensharing.extensions.ActivityKt;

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
