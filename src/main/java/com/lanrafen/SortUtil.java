/*
 * Builds the ordered list of main tab fragments, picking tabs by AppConfig's audit flag, so that
 * instance must be set before the call.
 */
package com.lanrafen;

import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.aiLearn.LearningFragment;
import com.lanrafen.ui.aiwriting.AiWritingFragment;
import com.lanrafen.ui.fragment.BaseMainTabFragment;
import com.lanrafen.ui.fragment.CustomHomeFragment;
import com.lanrafen.ui.fragment.EllaTabFragment;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.tabLearn.LearnToolFragment;

import java.util.ArrayList;

public class SortUtil {
    public static ArrayList<BaseMainTabFragment> getMainFragment(){

        ArrayList<BaseMainTabFragment> mainFragments=new ArrayList<> ();

        // Outside audit the order is Home, Learning, LearnTool, Ella, Mine. In audit, Home is
        // dropped and AiWriting is added after LearnTool, so there are five tabs either way.
        if(!AppConfig.getInstance().isAudit()) {
            mainFragments.add(CustomHomeFragment.newInstance());
        }
        mainFragments.add(LearningFragment.newInstance());
        mainFragments.add(LearnToolFragment.newInstance());
        if(AppConfig.getInstance().isAudit()) {
            mainFragments.add(AiWritingFragment.newInstance());
        }
        mainFragments.add(EllaTabFragment.getInstance());
        mainFragments.add(MineFragment.newInstance());

        return mainFragments;
    }

}
