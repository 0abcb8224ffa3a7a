// Stand-in for the intro library's slide: title, image and description on a colour.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {
    public String text;
    public int drawable;
    public int color;

    public static AppIntroFragment newInstance(String title, String description, int drawable, int color) {
        // Slide data goes in fields, not in an arguments Bundle as in the library, so a recreated
        // slide loses it.
        AppIntroFragment slide = new AppIntroFragment();
        slide.text = title + "\n\n" + description;
        slide.drawable = drawable;
        slide.color = color;
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        view.setBackgroundColor(color);
        view.setTextColor(0xFFFFFFFF);
        return view;
    }
}
