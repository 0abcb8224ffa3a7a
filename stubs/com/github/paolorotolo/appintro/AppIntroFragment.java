// Stand-in for the intro library's slide: title, image and description on a colour.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {
    public static AppIntroFragment newInstance(String title, String description, int drawable, int color) {
        AppIntroFragment slide = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("drawable", drawable);
        args.putInt("color", color);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        TextView view = new TextView(getActivity());
        view.setText(args.getString("title") + "\n\n" + args.getString("description"));
        view.setCompoundDrawablesWithIntrinsicBounds(0, args.getInt("drawable"), 0, 0);
        view.setBackgroundColor(args.getInt("color"));
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(22);
        view.setPadding(48, 96, 48, 48);
        return view;
    }
}
