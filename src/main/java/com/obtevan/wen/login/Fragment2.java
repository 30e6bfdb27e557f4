/*
 * Supplies the third intro page, a fragment whose whole view is the what_new_three layout.
 */
package com.obtevan.wen.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevan.wen.R;

public class Fragment2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout is not attached here; the fragment manager adds it.
        View view = inflater.inflate(R.layout.what_new_three, null);

        return view;
    }


}
