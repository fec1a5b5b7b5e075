package lib.app.base.widget.dialog;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Hands a ListView's row taps to a listener.
 */
public class ListItemHelper {
    public ListItemHelper(Context context) {
    }

    public void attach(ListView listView, AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
