/*
 * A vertical layout of two text views, the main text and a toggle link below it. setContent shows
 * the full text and, after layout, checks the line count; above MAX_LINES it shows the toggle and
 * clamps the text. Each tap on the toggle flips mExpanded, and updateLines switches between
 * unlimited lines and the clamp, with the toggle label to match.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的长文本：more than MAX_LINES lines are cut off with a 全文 / 收起 toggle below.
 */
public class MyTextView extends LinearLayout {

    private static final int MAX_LINES = 4;

    private TextView mTvTextMain;
    private TextView mTvTextMore;
    private boolean mExpanded = false;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTvTextMain = new TextView(context);
        mTvTextMain.setTextColor(Color.parseColor("#333333"));
        mTvTextMain.setTextSize(15);
        mTvTextMain.setLineSpacing(0, 1.2f);
        addView(mTvTextMain, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvTextMore = new TextView(context);
        mTvTextMore.setTextColor(Color.parseColor("#3F6FB5"));
        mTvTextMore.setTextSize(15);
        // 4 dp of top padding separates the toggle from the text above it.
        mTvTextMore.setPadding(0, (int) (4 * context.getResources().getDisplayMetrics().density), 0, 0);
        mTvTextMore.setVisibility(GONE);
        addView(mTvTextMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTvTextMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                updateLines();
            }
        });
    }

    /**
     * 设置内容（收起状态）
     */
    public void setContent(String content) {
        // Every new content starts collapsed, with the toggle hidden until the check below.
        mExpanded = false;
        // Lines are unlimited first so the measured line count covers the whole text rather than a
        // clamp left from earlier content.
        mTvTextMain.setMaxLines(Integer.MAX_VALUE);
        mTvTextMain.setText(content);
        mTvTextMore.setVisibility(GONE);
        // the line count is known after layout
        mTvTextMain.post(new Runnable() {
            @Override
            public void run() {
                // Text of 4 lines or fewer keeps the toggle hidden and the lines unlimited; 5 or
                // more shows the toggle and collapses the text to 4.
                if (mTvTextMain.getLineCount() > MAX_LINES) {
                    mTvTextMore.setVisibility(VISIBLE);
                    updateLines();
                }
            }
        });
    }

    private void updateLines() {
        // Example: collapsed shows 4 lines with "全文", and expanded shows every line with "收起".
        mTvTextMain.setMaxLines(mExpanded ? Integer.MAX_VALUE : MAX_LINES);
        mTvTextMore.setText(mExpanded ? "收起" : "全文");
    }
}
