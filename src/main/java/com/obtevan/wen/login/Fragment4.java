/*
 * Inflates what_new_four without a parent and wires its guide_enter view. A click starts
 * LoginActivity and then finishes the host activity, so Back does not lead back to the guide.
 */
package com.obtevan.wen.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevan.wen.R;

/**
 * The last guide page; its button leaves the guide for the login screen.
 */
public class Fragment4 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.what_new_four, null);
        view.findViewById(R.id.guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // finish() runs after startActivity, so the login screen is already queued when
                // the guide closes.
                getActivity().finish();
            }
        });
        return view;
    }
}
