/*
 * Task center screen that loads newbie task data once and then shows it in two tabs. initData
 * requests the data only while mDataBean is null. A response with code 1 stores the data and
 * builds the ViewPager. Its adapter hands the same data object to a task fragment at position 0
 * and to a help fragment at every other position. The tab strip takes its labels from mTitles,
 * which also fixes the page count at two.
 */
package com.obriza.client.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.TaskInfoBean;
import com.obriza.client.fragment.TaskHelpFragment;
import com.obriza.client.fragment.TaskInfoFragment;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务中心
 */
public class TaskInfoActivity extends BaseActivity {

    @BindView(R.id.view_pager) //ViewPager
            ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private String[] mTitles = {"新手任务", "新手帮助"};
    /**
     * Set only by a successful response; non-null means the pages are already built.
     */
    private TaskInfoBean.DataBean mDataBean;

    /**
     * 页面初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("任务中心");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Prevents a second request and a second adapter when initData runs again after the data
        // has loaded.
        if (mDataBean != null) {
            return;
        }
        initTaskInfoData();
    }

    /**
     * 获取新手任务数据
     */
    protected void initTaskInfoData() {
        String url = Constant.URL + "/user/newbieTaskList";
        Map<String, String> params = new HashMap<>();
        // The stored appToken is posted as a form parameter; a missing token is sent as an empty
        // string.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance().post().url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<TaskInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, TaskInfoBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        // This endpoint counts code 1 as success, unlike the 200 checked by the
                        // other screens here. Any other code shows the error body together with
                        // the server message.
                        if (response.getCode() == 1 && response.getData() != null) {
                            showSuccessBody();
                            mDataBean = response.getData();
                            initViewPager();
                        } else {
                            showErrorBody();
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String err) {
                        if (isFinishing()) {
                            return;
                        }
                        // HTTP 401 switches to the login body; every other failure shows the error
                        // body.
                        if (statusCode == 401) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }
                });
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        TaskPagerAdapter adapter = new TaskPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The titles array labels the tabs in page order, so mTitles needs one entry per page.
        mTabLayout.setViewPager(mViewPager, mTitles);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_task_info;
    }

    //ViewPager适配器
    private class TaskPagerAdapter extends FragmentPagerAdapter {
        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are created only when the pager asks for a page. Both receive mDataBean,
            // which is set before initViewPager is called.
            if (position == 0) {
                return TaskInfoFragment.newInstance(position, mDataBean);
            } else {
                return TaskHelpFragment.newInstance(position, mDataBean);
            }
        }

        @Override
        public int getCount() {
            // The count follows mTitles, so pages and tab labels stay in step.
            return mTitles == null ? 0 : mTitles.length;
        }
    }

}
