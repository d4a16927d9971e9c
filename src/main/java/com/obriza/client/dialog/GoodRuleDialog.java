/*
 * Centered rule dialog showing an image and a decline button whose text color depends on which
 * build overload was used. Every build overload turns off back-press and outside-touch cancel, so
 * only the three buttons close it. Accepting stores a value chosen by mGoodType. Declining, or
 * pressing the close icon, finishes the activity hosting the dialog and then closes the dialog.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;

public class GoodRuleDialog extends CenterDialog {

    @BindView(R.id.iv_good_rule)
    ImageView mIvGoodRule;
    @BindView(R.id.tv_good_none)
    TextView mTvGoodNone;
    /**
     * Selects the key and value that accepting writes. It stays 0 when the one-argument build is
     * used.
     */
    private int mGoodType;
    private String mGoodRule;
    private int mGoodRess;

    public GoodRuleDialog(Context context) {
        super(context);
    }

    /**
     * Loads the image from goodRule and shows the decline text in white. mGoodType keeps its
     * default of 0, so accepting writes this rule under "goodRule0".
     */
    public GoodRuleDialog build(String goodRule) {
        this.mGoodRule = goodRule;
        GlideUtils.loadWithDefult(goodRule, mIvGoodRule);
        mTvGoodNone.setTextColor(mContext.getResources().getColor(R.color.color_white));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public GoodRuleDialog build(int goodType, String goodRule) {
        this.mGoodType = goodType;
        this.mGoodRule = goodRule;
        GlideUtils.loadWithDefult(goodRule, mIvGoodRule);
        mTvGoodNone.setTextColor(mContext.getResources().getColor(R.color.color_white));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * colors is a color resource id looked up through the context, not a color value.
     */
    public GoodRuleDialog build(int goodType, String goodRule, int colors) {
        this.mGoodType = goodType;
        this.mGoodRule = goodRule;
        GlideUtils.loadWithDefult(goodRule, mIvGoodRule);
        mTvGoodNone.setTextColor(mContext.getResources().getColor(colors));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Shows a drawable resource instead of loading an image from a URL, and uses black decline
     * text. mGoodRule is not set, so types 0 and 1 would store null when accepted.
     */
    public GoodRuleDialog build(int goodType, int goodRess) {
        this.mGoodType = goodType;
        this.mGoodRess = goodRess;
        mIvGoodRule.setImageResource(goodRess);
        mTvGoodNone.setTextColor(mContext.getResources().getColor(R.color.color_black));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.iv_good_miss, R.id.tv_good_none, R.id.tv_good_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_miss:
            // Both cases fall through to the same code. They require mContext to be a
            // BaseActivity, because it is cast before finish is called.
            case R.id.tv_good_none:
                ((BaseActivity) mContext).finish();
                dismiss();
                break;
            case R.id.tv_good_done:
                // Types 0 and 1 store the rule string itself. Types 2 to 4 store the type number
                // as text, for example type 3 writes "3" under "goodRule3". Any other type stores
                // nothing and only dismisses.
                switch (mGoodType) {
                    case 0:
                        SPUtils.saveString(mContext, "goodRule0", mGoodRule);
                        break;
                    case 1:
                        SPUtils.saveString(mContext, "goodRule1", mGoodRule);
                        break;
                    case 2:
                        SPUtils.saveString(mContext, "goodRule2", "2");
                        break;
                    case 3:
                        SPUtils.saveString(mContext, "goodRule3", "3");
                        break;
                    case 4:
                        SPUtils.saveString(mContext, "goodRule4", "4");
                        break;
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_rule;
    }

}
