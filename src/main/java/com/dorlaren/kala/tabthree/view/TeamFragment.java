package com.dorlaren.kala.tabthree.view;

import androidx.fragment.app.Fragment;

/**
 * The fragment TeamActivity hosts; its caller uses only the constructor.
 */
public class TeamFragment extends Fragment {
}
