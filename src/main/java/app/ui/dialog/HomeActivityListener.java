package app.ui.dialog;

import com.dorlaren.kala.tabfirst.model.DialogBean;

/**
 * Told which activity picture of HomeActivityDialog was tapped.
 */
public interface HomeActivityListener {
    void onActivityClick(DialogBean item);
}
