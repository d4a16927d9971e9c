/*
 * Shows help content as HTML rendered by RichText inside a single text view. newInstance stores
 * the page position as a string together with the data bean, and initData then chooses what to
 * render from them.
 */
package com.obriza.client.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.base.BaseFragment;
import com.obriza.client.bean.TaskInfoBean;
import com.zzhoujay.richtext.RichText;

public class TaskHelpFragment extends BaseFragment {

    @BindView(R.id.tv_about_text)
    TextView mTvAboutText;

    private String mPosition;
    private TaskInfoBean.DataBean mDataBean;

    /**
     * Values are set straight on the new instance, not in arguments, so they exist only on the
     * instance created here.
     */
    public static TaskHelpFragment newInstance(int position, TaskInfoBean.DataBean bean) {
        TaskHelpFragment fragment = new TaskHelpFragment();
        fragment.mPosition = String.valueOf(position);
        fragment.mDataBean = bean;
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseGone();
    }

    @Override
    protected void initData() {
        super.initData();
        // Returns without rendering when the fragment was not built through newInstance.
        if (mPosition == null || mDataBean == null) {
            return;
        }
        // Positions "0" and "1" both render getNewbie_help(); any other position leaves the text
        // view as the layout set it.
        switch (mPosition) {
            case "0":
                RichText.fromHtml(mDataBean.getNewbie_help()).into(mTvAboutText);
                break;
            case "1":
                RichText.fromHtml(mDataBean.getNewbie_help()).into(mTvAboutText);
                break;
        }
    }



}
