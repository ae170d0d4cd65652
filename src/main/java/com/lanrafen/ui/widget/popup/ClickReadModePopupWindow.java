/*
 * Shows a popup that lists read modes in a RecyclerView. Tapping a row tells the registered
 * listener which position was chosen and closes the popup, and tapping the root background only
 * closes it. The recyclerView and root fields come from the ButterKnife binding, so they must be
 * bound before initListener builds the list.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.adapter.ClickReadModeAdapter;

public class ClickReadModePopupWindow extends BaseClickReadModePopupWindow {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.root)
    LinearLayout root;

    private OnClickReadModeListener mListener;

    public interface OnClickReadModeListener{
        void clickReadMode(int position);
    }

    public ClickReadModePopupWindow(Context c) {
        super(c);

    }

    @Override
    public int layoutId() {
        return R.layout.pop_click_read_mode;
    }

    @Override
    public void initListener() {
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(llm);
        ClickReadModeAdapter adapter = new ClickReadModeAdapter(getBaseContext());
        // On a tap, a registered listener gets the position and the popup is dismissed. With or
        // without a listener, the adapter's current position and firstShowTips are still updated,
        // with root passed as the anchor view.
        adapter.setOnItemClickListener(position -> {
            if(mListener !=null){
                mListener.clickReadMode(position);
                dissmiss();
            }
            adapter.setCurPosition(position);
            firstShowTips(position,root);
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.root)
    public void exit() {
        dissmiss();
    }

    /**
     * Replaces any earlier listener. With null, row taps only update the adapter and the tips.
     */
    public void setClickReadModeListener(OnClickReadModeListener l){
        this.mListener=l;
    }
}
