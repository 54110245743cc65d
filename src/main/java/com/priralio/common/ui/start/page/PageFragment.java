/*
 * Inflates one guide page from the layout id in its arguments. On the last page it wires the id_ok
 * view to mark the guide as seen, close the host activity and open MainActivity.
 */
package com.priralio.common.ui.start.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.priralio.common.R;
import com.priralio.common.ui.MainActivity;
import com.priralio.common.utils.SharedPUtils;

public class PageFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the page is shown. The index is compared with count - 1, so
        // with a count of 4 only index 3 gets the button.
        Bundle args = getArguments();
        int index = args.getInt("index");
        int layoutId = args.getInt("layoutId");
        int count = args.getInt("count");
        rootView = inflater.inflate(layoutId, null);
        if (index == count - 1) {
            View tv = rootView.findViewById(R.id.id_ok);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SharedPUtils.setAppGuide(getContext(), true);
                    PageFragment.this.getActivity().finish();
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                }
            });
        }
        return rootView;
    }

}
