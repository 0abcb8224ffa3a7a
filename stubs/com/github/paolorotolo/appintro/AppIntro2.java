// Stand-in for the intro library's AppIntro2: shows the added slides one at a time; the button
// moves to the next slide and, on the last, is Done and calls onDonePressed. It has no Skip button.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AppIntro2 extends AppCompatActivity implements View.OnClickListener {
    public final List<Fragment> slides = new ArrayList<>();
    public int current;
    public FrameLayout pager;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new FrameLayout(this);
        pager.setId(View.generateViewId());
        nextButton = new Button(this);
        nextButton.setOnClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(nextButton);
        setContentView(root);
    }

    @Override
    public void onClick(View button) {
        if (current < slides.size() - 1) {
            show(current + 1);
        } else {
            onDonePressed(slides.get(current));
        }
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        show(current);
    }

    public void show(int index) {
        current = index;
        // Each slide replaces the last in a plain frame with no swiping, unlike the library's
        // ViewPager.
        getFragmentManager().beginTransaction().replace(pager.getId(), slides.get(index)).commit();
        nextButton.setText(index == slides.size() - 1 ? "Done" : "Next");
    }

    public void showSkipButton(boolean show) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}
