/*
 * Quantity stepper: a text field between minus and plus icons, inflated from a layout into this
 * frame and bound with ButterKnife. Clicking either icon hides the keyboard and rewrites the field
 * through BigDecimalUtils. The minus side falls back to 1, and the plus side falls back to the
 * value given to setMaxValue. Setters return this, so calls can be chained.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.KeyboardTool;
import com.obriza.client.utils.MoneyValueFilter;

/**
 * 加减
 */
public class MyEditText extends FrameLayout {
    @BindView(R.id.iv_edit_subs)
    ImageView mIvEditSubs;
    @BindView(R.id.iv_edit_adds)
    ImageView mIvEditAdds;
    @BindView(R.id.et_edit_nums)
    ClearEditText mEtEditNums;
    /**
     * Upper bound for the plus button; stays null until setMaxValue is called and is passed to
     * compare as is.
     */
    private String mMaxValue;
    private Context mContext;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        View inflate = inflate(context, R.layout.layout_edit_text, this);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this, inflate);
        initView();
    }

    private void initView() {
        mEtEditNums.setClearIconDismiss(true);
        // Input goes through MoneyValueFilter with digits set to 0.
        mEtEditNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
    }


    public ImageView getSubsView() {
        return mIvEditSubs;
    }

    public ImageView getAddsView() {
        return mIvEditAdds;
    }

    public ClearEditText getView() {
        return mEtEditNums;
    }

    public String getValue() {
        return mEtEditNums.getValue();
    }

    public MyEditText setValue(String value) {
        // A null value is ignored, and the field keeps its text.
        if (value != null) {
            mEtEditNums.setValue(value);
        }
        return this;
    }

    public MyEditText setMaxValue(String value) {
        this.mMaxValue = value;
        return this;
    }

    public MyEditText setWhiteText() {
        mIvEditSubs.setImageResource(R.drawable.ic_good_sub1);
        mIvEditAdds.setImageResource(R.drawable.ic_good_add1);
        // mContext is kept from the constructor for this resource lookup and for the keyboard
        // tool.
        mEtEditNums.setTextColor(mContext.getResources().getColor(R.color.color_white));
        return this;
    }

    @OnClick({R.id.iv_edit_subs, R.id.iv_edit_adds})
    public void onViewClicked(View view) {
        KeyboardTool.getInstance(mContext).hideKeyboard(mEtEditNums);
        switch (view.getId()) {
            case R.id.iv_edit_subs:
                // When compare(current, "1") holds, the value is stepped down by sub_price;
                // otherwise the field is reset to "1".
                if (BigDecimalUtils.compare(mEtEditNums.getValue(), "1")) {
                    mEtEditNums.setValue(BigDecimalUtils.sub_price(mEtEditNums.getValue(), 0));
                } else {
                    mEtEditNums.setValue("1");
                }
                break;
            case R.id.iv_edit_adds:
                // When compare(current, mMaxValue) holds, the field is set to mMaxValue; otherwise
                // it is stepped up by add_price.
                if (BigDecimalUtils.compare(mEtEditNums.getValue(), mMaxValue)) {
                    mEtEditNums.setValue(mMaxValue);
                } else {
                    mEtEditNums.setValue(BigDecimalUtils.add_price(mEtEditNums.getValue(), 0));
                }
                break;
            default:
                break;
        }
    }
}
