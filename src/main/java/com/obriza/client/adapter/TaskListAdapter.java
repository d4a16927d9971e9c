/*
 * Renders a list of up to four reward tasks, where the row position, not any item field, decides
 * which title, logo and sub-goals are shown. Each position fills up to three sub-goal rows (label,
 * progress bar and a "done/needed" counter) from the item's rule object and hides the rows it does
 * not use. The reward count comes from the item. The item's status string then chooses the text,
 * colour and background of the action button. Rows beyond position 3 skip the first switch and
 * keep whatever a recycled holder showed.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaskInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class TaskListAdapter extends BaseRecyclerAdapter<TaskInfoBean.DataBean.NewbieTaskBean> {

    /**
     * The context argument is neither stored nor passed on; the colours below are resolved with
     * the inherited mContext instead.
     */
    public TaskListAdapter(Context context, List<TaskInfoBean.DataBean.NewbieTaskBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, TaskInfoBean.DataBean.NewbieTaskBean item) {

        // Each case sets the visibility of all three sub-goal rows, so a holder recycled from
        // another position never keeps rows that this task lacks.
        switch (position) {
            case 0:
                // The logo is a local drawable chosen by position and loaded through GlideUtils,
                // like the remote images in the other adapters.
                GlideUtils.loadWithDefult(R.drawable.ic_task_res0, holder.getImageView(R.id.iv_task_logo));
                holder.getTextView(R.id.tv_task_main).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_main).setText("新手任务");
                holder.getTextView(R.id.tv_task_name).setText("完成两项设置");
                // The reward count is joined to a unit label, so a bounus value of 5 shows as
                // "5头牛宝宝".
                holder.getTextView(R.id.tv_task_baby).setText(String.format("%s%s", item.getBounus_cowbaby_num(), "头牛宝宝"));
                holder.getTextView(R.id.tv_task_sub0).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub0).setText("设置支付密码");
                // Yes/no sub-goals use a bar with max 1 and progress 1 or 0, so the bar is either
                // empty or full; the counter next to it reads "1/1次" or "0/1次" from the same flag.
                holder.getView(R.id.pb_task_sub0).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setMax(1);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setProgress(item.getRule().isset_paypassword() ? 1 : 0);
                holder.getTextView(R.id.tv_task_num0).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num0).setText(String.format("%s/%s%s", item.getRule().isset_paypassword() ? "1" : "0", "1", "次"));
                // The second yes/no goal works like the first but reads the receive-code flag for
                // both the bar and the counter.
                holder.getTextView(R.id.tv_task_sub1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub1).setText("添加收款码");
                holder.getView(R.id.pb_task_sub1).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub1)).setMax(1);
                ((ProgressBar) holder.getView(R.id.pb_task_sub1)).setProgress(item.getRule().isset_receivecode() ? 1 : 0);
                holder.getTextView(R.id.tv_task_num1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num1).setText(String.format("%s/%s%s", item.getRule().isset_receivecode() ? "1" : "0", "1", "次"));
                // Position 0 has only two sub-goals, so the third row is hidden.
                holder.getTextView(R.id.tv_task_sub2).setVisibility(View.GONE);
                holder.getView(R.id.pb_task_sub2).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_task_num2).setVisibility(View.GONE);
                break;
            case 1:
                GlideUtils.loadWithDefult(R.drawable.ic_task_res1, holder.getImageView(R.id.iv_task_logo));
                // Sets the same heading as position 0 but hides it, so that heading shows once
                // above both rows.
                holder.getTextView(R.id.tv_task_main).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_task_main).setText("新手任务");
                holder.getTextView(R.id.tv_task_name).setText("喂养20头牛宝宝");
                holder.getTextView(R.id.tv_task_baby).setText(String.format("%s%s", item.getBounus_cowbaby_num(), "头牛宝宝"));
                holder.getTextView(R.id.tv_task_sub0).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub0).setText("喂养20头牛宝宝");
                // Counted sub-goals parse the rule's string fields with Integer.parseInt, which
                // throws NumberFormatException for a null, empty or non-numeric value. The max is
                // set before the progress because ProgressBar clamps progress to the current max;
                // for 12 of 20 fed, the bar is 12/20 full.
                holder.getView(R.id.pb_task_sub0).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setMax(Integer.parseInt(item.getRule().getNeed_feed_num()));
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setProgress(Integer.parseInt(item.getRule().getFeed_cowbaby_num()));
                holder.getTextView(R.id.tv_task_num0).setVisibility(View.VISIBLE);
                // The counter prints the raw strings, so it can exceed what the bar shows: 25 fed
                // of 20 needed reads "25/20次" while the bar stays full.
                holder.getTextView(R.id.tv_task_num0).setText(String.format("%s/%s%s", item.getRule().getFeed_cowbaby_num(), item.getRule().getNeed_feed_num(), "次"));
                // The single feeding goal leaves rows two and three hidden.
                holder.getTextView(R.id.tv_task_sub1).setVisibility(View.GONE);
                holder.getView(R.id.pb_task_sub1).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_task_num1).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_task_sub2).setVisibility(View.GONE);
                holder.getView(R.id.pb_task_sub2).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_task_num2).setVisibility(View.GONE);
                break;
            case 2:
                GlideUtils.loadWithDefult(R.drawable.ic_task_res2, holder.getImageView(R.id.iv_task_logo));
                holder.getTextView(R.id.tv_task_main).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_main).setText("进阶任务");
                holder.getTextView(R.id.tv_task_name).setText("完成两项进阶任务");
                holder.getTextView(R.id.tv_task_baby).setText(String.format("%s%s", item.getBounus_cowbaby_num(), "头牛宝宝"));
                holder.getTextView(R.id.tv_task_sub0).setVisibility(View.VISIBLE);
                // The level goals are yes/no flags again, each shown as a 0-or-1 bar.
                holder.getTextView(R.id.tv_task_sub0).setText("达到短工级别");
                holder.getView(R.id.pb_task_sub0).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setMax(1);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setProgress(item.getRule().is_level_two() ? 1 : 0);
                holder.getTextView(R.id.tv_task_num0).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num0).setText(String.format("%s/%s%s", item.getRule().is_level_two() ? "1" : "0", "1", "次"));
                holder.getTextView(R.id.tv_task_sub1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub1).setText("协助至少5位好友完成新手任务");
                // The bar max and the counter come from need_help_num in the rule, not from the
                // number written in the label text.
                holder.getView(R.id.pb_task_sub1).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub1)).setMax(Integer.parseInt(item.getRule().getNeed_help_num()));
                ((ProgressBar) holder.getView(R.id.pb_task_sub1)).setProgress(Integer.parseInt(item.getRule().getHelp_num()));
                holder.getTextView(R.id.tv_task_num1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num1).setText(String.format("%s/%s%s", item.getRule().getHelp_num(), item.getRule().getNeed_help_num(), "次"));
                holder.getTextView(R.id.tv_task_sub2).setVisibility(View.GONE);
                holder.getView(R.id.pb_task_sub2).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_task_num2).setVisibility(View.GONE);
                break;
            // Position 3 is the only task that uses all three sub-goal rows; its third row reads
            // the same help_num and need_help_num fields that position 2 uses for its second row,
            // here taken from this item's own rule.
            case 3:
                GlideUtils.loadWithDefult(R.drawable.ic_task_res3, holder.getImageView(R.id.iv_task_logo));
                holder.getTextView(R.id.tv_task_main).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_main).setText("高级任务");
                holder.getTextView(R.id.tv_task_name).setText("完成三项高级任务");
                holder.getTextView(R.id.tv_task_baby).setText(String.format("%s%s", item.getBounus_cowbaby_num(), "头牛宝宝"));
                holder.getTextView(R.id.tv_task_sub0).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub0).setText("达到长工级别");
                holder.getView(R.id.pb_task_sub0).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setMax(1);
                ((ProgressBar) holder.getView(R.id.pb_task_sub0)).setProgress(item.getRule().is_level_three() ? 1 : 0);
                holder.getTextView(R.id.tv_task_num0).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num0).setText(String.format("%s/%s%s", item.getRule().is_level_three() ? "1" : "0", "1", "次"));
                holder.getTextView(R.id.tv_task_sub1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub1).setText("体验10袋牛奶挖矿");
                holder.getView(R.id.pb_task_sub1).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub1)).setMax(Integer.parseInt(item.getRule().getNeed_milk_mining_num()));
                ((ProgressBar) holder.getView(R.id.pb_task_sub1)).setProgress(Integer.parseInt(item.getRule().getMilk_mining_num()));
                holder.getTextView(R.id.tv_task_num1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num1).setText(String.format("%s/%s%s", item.getRule().getMilk_mining_num(), item.getRule().getNeed_milk_mining_num(), "次"));
                holder.getTextView(R.id.tv_task_sub2).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_sub2).setText("协助至少15位好友完成新手任务");
                holder.getView(R.id.pb_task_sub2).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.pb_task_sub2)).setMax(Integer.parseInt(item.getRule().getNeed_help_num()));
                ((ProgressBar) holder.getView(R.id.pb_task_sub2)).setProgress(Integer.parseInt(item.getRule().getHelp_num()));
                holder.getTextView(R.id.tv_task_num2).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_task_num2).setText(String.format("%s/%s%s", item.getRule().getHelp_num(), item.getRule().getNeed_help_num(), "次"));
                break;
        }

        // The status string is first mapped to 0..3, then to the button style. A string not listed
        // leaves statusIndex at -1, so no branch runs and the button keeps its earlier text and style.
        // A null status throws NullPointerException from the string switch.
        int statusIndex = -1;
        switch (item.getStatus()) {
            case "forbidden":
                statusIndex = 0;
                break;
            case "executing":
                statusIndex = 1;
                break;
            case "completed":
                statusIndex = 2;
                break;
            case "received":
                statusIndex = 3;
                break;
        }

        // forbidden and received share the gray text and gray button shape and differ only in
        // wording. executing uses green text on the normal task shape, and completed uses white
        // text on the selected shape, marking a reward waiting to be claimed.
        switch (statusIndex) {
            case 0:
                holder.getTextView(R.id.tv_task_done).setText("无权限");
                // ContextCompat.getColor resolves the colour resource through mContext, so
                // mContext has to be set before any row binds.
                holder.getTextView(R.id.tv_task_done).setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
                holder.getTextView(R.id.tv_task_done).setBackgroundResource(R.drawable.shape_gray_button);
                break;
            case 1:
                holder.getTextView(R.id.tv_task_done).setText("去完成");
                holder.getTextView(R.id.tv_task_done).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
                holder.getTextView(R.id.tv_task_done).setBackgroundResource(R.drawable.shape_task_normal);
                break;
            case 2:
                holder.getTextView(R.id.tv_task_done).setText("待领取");
                holder.getTextView(R.id.tv_task_done).setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                holder.getTextView(R.id.tv_task_done).setBackgroundResource(R.drawable.shape_task_select);
                break;
            case 3:
                holder.getTextView(R.id.tv_task_done).setText("已领取");
                holder.getTextView(R.id.tv_task_done).setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
                holder.getTextView(R.id.tv_task_done).setBackgroundResource(R.drawable.shape_gray_button);
                break;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type returns the same layout, so all four task rows share one set of view
        // ids.
        return R.layout.adapter_task_list;
    }
}
