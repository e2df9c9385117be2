/*
 * Fragment that inflates fragment_privilege, binds it with ButterKnife and opens RechargeActivity
 * when btn_recharge is tapped. The Unbinder kept in onCreateView is released in onDestroyView.
 */
package com.sylatia.huohui.business.ui.vip;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylatia.huohui.business.R;
import com.sylatia.huohui.business.app.BaseFragment;
import com.sylatia.huohui.business.ui.recharge.RechargeActivity;
import com.sylatia.huohui.business.util.ActivityUtils;

/**
 * The member privileges, with a button that opens the recharge screen.
 */
public class PrivilegeFragment extends BaseFragment {
    Unbinder unbinder;

    /**
     * Null extras leave the arguments unset; any other bundle becomes the fragment's arguments.
     */
    public static Fragment newInstance(Bundle extras) {
        PrivilegeFragment fragment = new PrivilegeFragment();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privilege, container, false);
        // The unbinder is kept so that onDestroyView can clear the bindings; activity is the field
        // that recharge uses.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bindings are cleared here to drop references
        // to the destroyed views.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_recharge)
    public void recharge() {
        // RechargeActivity starts with no extras.
        ActivityUtils.startActivity(activity, RechargeActivity.class, null);
    }
}
