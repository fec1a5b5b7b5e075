package com.dorlaren.kala.tabfour.more;

import com.dorlaren.kala.common.base.MyBaseActivity;

/**
 * Settings screen, opened from the merchant password dialog's safe-set row.
 */
public class MoreSettingActivity extends MyBaseActivity {
}
