/*
 * Shows the title, steps and reward for one beginner task. build picks all three texts from the
 * task type, and the single button closes the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;

public class TaskInfoDialog extends CenterDialog {
    @BindView(R.id.tv_task_main)
    TextView mTvTaskMain;
    @BindView(R.id.tv_task_mess)
    TextView mTvTaskMess;
    @BindView(R.id.tv_task_coin)
    TextView mTvTaskCoin;

    public TaskInfoDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * 按任务类型显示任务说明和奖励
     */
    public TaskInfoDialog build(int taskType, String taskNums) {
        switch (taskType) {
            case 0://未绑定支付密码和收款码
                mTvTaskMain.setText("完成两项设置");
                mTvTaskMess.setText("1、点击「我的」—>「支付密码」，去设置\n" +
                        "2、点击「我的」—>「收款码」，去添加\n" +
                        "3、任务完成后，即可回到「新手任务」来领取");
                mTvTaskCoin.setText(String.format("%s%s", taskNums, "头牛宝宝"));
                break;
            // Types 1 to 3 differ only in title and steps; the reward format is the same in every
            // case.
            case 1:
                mTvTaskMain.setText("喂养20头牛宝宝");
                mTvTaskMess.setText("1、喂养20头牛宝宝，点击「牧场」—>「喂养区」，去喂养\n" +
                        "2、牛宝宝可以是奖励得到的，也可以是自己领养的\n" +
                        "3、任务完成后，即可回到「新手任务」来领取");
                mTvTaskCoin.setText(String.format("%s%s", taskNums, "头牛宝宝"));
                break;
            case 2:
                mTvTaskMain.setText("完成两项进阶任务");
                mTvTaskMess.setText("1、分享5位直推好友注册，自己达到短工级别，赶快去分享\n" +
                        "2、协助进5位直推好友，完成「任务一」「任务二」，赶紧去跟进\n" +
                        "3、任务完成后，即可回到「新手任务」来领取");
                mTvTaskCoin.setText(String.format("%s%s", taskNums, "头牛宝宝"));
                break;
            // Type 3 is the only one with four steps.
            case 3:
                mTvTaskMain.setText("完成三项高级任务");
                mTvTaskMess.setText("1、分享15位直推好友注册，自己达到长工级别，赶快去分享\n" +
                        "2、协助进15位直推好友，完成「任务一」「任务二」「任务三」，赶紧去跟进\n" +
                        "3、体验10袋牛奶兑换算力，去挖矿\n" +
                        "4、任务完成后，即可回到「新手任务」来领取");
                mTvTaskCoin.setText(String.format("%s%s", taskNums, "头牛宝宝"));
                break;
        }
        return this;
    }

    /**
     * Only the one button is bound, so the switch has a single case.
     */
    @OnClick(R.id.tv_task_task)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_task_task:
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_task_info;
    }
}
