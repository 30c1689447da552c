package com.dalronex.screensharing.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;
import com.github.appintro.model.SliderPage;
import com.github.appintro.model.SliderPagerBuilder;
import com.dalronex.screensharing.R;
import com.dalronex.screensharing.extensions.ActivityKt;

public final class OnboardingActivity extends AppIntro {
    
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        launchHomeActivity();
    }
    
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        launchHomeActivity();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIntroSlides();
    }
    
    public final void showIntroSlides() {
        SliderPage page = new SliderPagerBuilder().title("MIRRORING TO TV")
                .description("Cast your Images, Videos & Audio Files to Smart TV").imageDrawable(R.drawable.slide_tv)
                .backgroundDrawable(R.drawable.slide_background).build();
        SliderPage page1 = new SliderPagerBuilder().title("MEDIA CAST")
                .description("Cast your phone media to Smart TV - watch Movies & Videos on the big screen")
                .imageDrawable(R.drawable.slide_media_cast).backgroundDrawable(R.drawable.slide_background).build();
        SliderPage page2 = new SliderPagerBuilder().title("MODERN GALLERY")
                .description("Access your phone multimedia files with just a click for quick streaming on the TV")
                .imageDrawable(R.drawable.slide_gallery).backgroundDrawable(R.drawable.slide_background).build();
        SliderPage page3 = new SliderPagerBuilder().title("MIRRORING TO PC")
                .description("Mirror your Android phone to PC & MAC laptop").imageDrawable(R.drawable.slide_pc)
                .backgroundDrawable(R.drawable.slide_background).build();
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
