package kr.fenvolio.passphone.Fragment;

import android.support.v4.app.Fragment;

/**
 * The support Fragment that each tab of MainActivity's FragmentTabHost extends.
 */
public class BaseFragment extends Fragment {
}
