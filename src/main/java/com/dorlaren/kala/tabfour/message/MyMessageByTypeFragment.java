/*
 * Fragment listing messages of one type: newInstance stores the type in the arguments, and
 * onCreateView inflates a layout whose root is the ListView, attaches a MessageAdapter and
 * requests page 1 of 20 messages, replacing the adapter's rows when the reply arrives. There is no
 * paging or refresh; each new view issues a new request.
 */
package com.dorlaren.kala.tabfour.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.api.RequestClient;
import com.dorlaren.kala.common.model.CommonListBean;
import com.dorlaren.kala.tabfour.message.adapter.MessageAdapter;
import com.dorlaren.kala.tabfour.message.model.Message;
import com.dorlaren.kala.tabfour.model.body.BodyMessageList;

/**
 * The first page of the messages of the "type" argument.
 */
public class MyMessageByTypeFragment extends Fragment {

    public static MyMessageByTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Read back with requireArguments in onCreateView, which throws if the fragment was
        // created without these arguments.
        args.putInt("type", type);
        MyMessageByTypeFragment fragment = new MyMessageByTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast needs the root of fragment_message_by_type to be a ListView.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_message_by_type, container, false);
        MessageAdapter adapter = new MessageAdapter(getContext());
        listView.setAdapter(adapter);
        // Page number and size are sent as strings: page 1, size 20.
        BodyMessageList body = new BodyMessageList(requireArguments().getInt("type"), "1", "20");
        RequestClient.getInstance().getMessagesByPage(body)
                .subscribe(new ProgressSubscriber<CommonListBean<Message>>(getContext(), false) {
                    @Override
                    public void onNext(CommonListBean<Message> t) {
                        // The subscriber captures the local adapter, so the reply fills the list
                        // built in this call.
                        adapter.replaceData(t.getList());
                    }
                });
        return listView;
    }
}
