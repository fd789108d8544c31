/*
 * Inflates the house-loan layout as this fragment's view, with no other setup.
 */
package ej.easyjoy.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ej.easyjoy.wxpay.cn.R;

public class HouseLoanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the supplied inflater with one built from the attached context; requireContext
        // throws if the fragment is detached.
        inflater = LayoutInflater.from(requireContext());
        return inflater.inflate(R.layout.activity_house_loan, container, false);
    }
}
