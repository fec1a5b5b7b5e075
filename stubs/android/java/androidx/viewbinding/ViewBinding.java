// Stand-in for androidx.viewbinding:viewbinding (not served by the registries reached here): the one
// interface the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
