package com.dorlaren.kala.tabsecond.view;

import androidx.fragment.app.Fragment;

/**
 * The fragment MyPerformanceActivity hosts; its caller uses only the constructor.
 */
public class PerformanceFragment extends Fragment {
}
