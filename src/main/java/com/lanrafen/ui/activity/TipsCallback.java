/*
 * Handles clicks in MainActivity's tip dialog: an image click passes the tip's click type and
 * parameters to Navigator.jumpByClickType, and closing does nothing.
 */
package com.lanrafen.ui.activity;

import com.lanrafen.bean.Tips;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.dialog.TipsDialog;

class TipsCallback implements TipsDialog.ITipDialogCallBack {
    final MainActivity activity;

    TipsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipsImageClick(Tips tips) {
        Navigator.jumpByClickType(activity, tips.getClickType(), tips.getClickParams());
    }

    @Override
    public void onTipsCloseClick() {

    }
}
