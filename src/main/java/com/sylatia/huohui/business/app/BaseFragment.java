/*
 * Fragment base class with a public activity field that nothing in this class assigns.
 */
package com.sylatia.huohui.business.app;

import android.app.Activity;
import android.app.Fragment;

public class BaseFragment extends Fragment {
    public Activity activity;
}
