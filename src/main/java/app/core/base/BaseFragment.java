package app.core.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorlaren.kala.R;

import lib.core.common.util.ToastUtils;

/**
 * Fragment base: the subclass inflates rootView in onCreateView; mContext is the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /** Puts the title into rootView's ab_title TextView, or the activity title when there is none. */
    public void setTitle(String title) {
        TextView titleView = rootView.findViewById(R.id.ab_title);
        if (titleView != null) titleView.setText(title);
        else requireActivity().setTitle(title);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
