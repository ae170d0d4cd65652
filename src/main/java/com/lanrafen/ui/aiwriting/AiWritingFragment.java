/*
 * Hosts the Chinese and English writing forms as two child fragments stacked in one container, and
 * two tab labels switch which one is visible. onCreateView wires the tab clicks, onActivityCreated
 * finds or adds both children under fixed tags and then shows the Chinese one, and showForm runs
 * the show/hide transaction and recolours the labels. The tab clicks use cnFragment and
 * enFragment, so they rely on onActivityCreated having set those fields first.
 */
package com.lanrafen.ui.aiwriting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanrafen.R;
import com.lanrafen.ui.fragment.BaseMainTabFragment;

/**
 * AI writing tab (audit mode): two tabs switch between the Chinese and the English writing form.
 */
public class AiWritingFragment extends BaseMainTabFragment {

    /**
     * Tags under which the child forms are added, so a re-created fragment finds the existing
     * instances instead of adding new ones.
     */
    private static final String TAG_CN = "cn_writing";
    private static final String TAG_EN = "en_writing";

    private TextView tv_tab_cn;
    private TextView tv_tab_en;

    private Fragment cnFragment;
    private Fragment enFragment;

    public static AiWritingFragment newInstance() {
        return new AiWritingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_writing, container, false);
        tv_tab_cn = view.findViewById(R.id.tv_tab_cn);
        tv_tab_en = view.findViewById(R.id.tv_tab_en);
        tv_tab_cn.setOnClickListener(v -> showForm(true));
        tv_tab_en.setOnClickListener(v -> showForm(false));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getNotchParams();
        setTitle("AI写作");
        // The forms survive a re-creation in the child fragment manager; only the first start adds them.
        FragmentManager fm = getChildFragmentManager();
        cnFragment = fm.findFragmentByTag(TAG_CN);
        enFragment = fm.findFragmentByTag(TAG_EN);
        if (cnFragment == null || enFragment == null) {
            cnFragment = new CnWritingFragment();
            enFragment = new EnFragment();
            // Both forms go into the same container, R.id.fl_writing, so which one is seen depends
            // only on the show/hide calls in showForm.
            fm.beginTransaction()
                    .add(R.id.fl_writing, cnFragment, TAG_CN)
                    .add(R.id.fl_writing, enFragment, TAG_EN)
                    .commit();
        }
        showForm(true);
    }

    /**
     * Shows one form and hides the other in one transaction, so just one is visible. For example,
     * isCn false shows enFragment, hides cnFragment, paints the English label colorPrimary and the
     * Chinese one gray.
     */
    private void showForm(boolean isCn) {
        getChildFragmentManager().beginTransaction()
                .show(isCn ? cnFragment : enFragment)
                .hide(isCn ? enFragment : cnFragment)
                .commit();
        tv_tab_cn.setTextColor(getResources().getColor(isCn ? R.color.colorPrimary : R.color.text_color_gray));
        tv_tab_en.setTextColor(getResources().getColor(isCn ? R.color.text_color_gray : R.color.colorPrimary));
    }

    /**
     * Label and icons that the bottom bar uses for this tab, as BaseMainTabFragment requires.
     */
    @Override
    public String getBottomNavText() {
        return "AI写作";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_square_select;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_square_unselect;
    }
}
