/*
 * An edit text that puts a clear icon in its end compound drawable slot whenever updateClearIcon
 * finds the field enabled, focused, non-empty and not dismissed. The icon state is recomputed
 * after every text change, focus change, enable change and dismiss setting. A tap that lifts
 * within the icon's width at the right edge empties the text, which runs the watcher again, hiding
 * the icon and notifying the listener. getValue and the listener both see trimmed text.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：the clear icon shows at the end while the field is focused, enabled and
 * not empty; tapping it empties the field. setClearIconDismiss(true) never shows it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private boolean mClearIconDismiss = false;
    private OnTextChangeListener mTextChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The platform delete drawable has no bounds until they are set here, and
        // setCompoundDrawables, used below, draws with those bounds.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        if (mClearDrawable != null) {
            // 18 dp converted to pixels, for example 54 px at density 3.
            int size = (int) (18 * context.getResources().getDisplayMetrics().density);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (mTextChangeListener != null) {
                    // The listener also fires for setValue and for the clear tap, because both go
                    // through setText.
                    mTextChangeListener.onChanged(getValue());
                }
            }
        });
        // Sets the initial icon state once the drawable and watcher are ready.
        updateClearIcon();
    }

    /**
     * 输入内容（去掉首尾空格，不为null）
     */
    public String getValue() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * 设置内容，光标移到末尾；the change listener is called as for typed text
     */
    public void setValue(String value) {
        setText(value == null ? "" : value);
        if (getText() != null) {
            // Puts the cursor after the new text so typing continues at the end.
            setSelection(getText().length());
        }
    }

    /**
     * 文字变化监听
     */
    public void setTextChangedListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /**
     * true：不显示清除按钮
     */
    public void setClearIconDismiss(boolean dismiss) {
        mClearIconDismiss = dismiss;
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // Example: width 600, right padding 30 and a 54 px icon give iconStart 516, so a lift
            // at x 520 clears; y is not checked, so the whole height of that strip counts.
            int iconStart = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconStart) {
                // Returning true consumes the lift so the base class does not also handle it.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        // Comparing by identity tells the clear icon apart from any other end drawable set
        // elsewhere.
        return getCompoundDrawables()[2] == mClearDrawable && mClearDrawable != null;
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = !mClearIconDismiss && isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = show ? mClearDrawable : null;
        // setCompoundDrawables is called only when the slot changes, which avoids a relayout on
        // every keystroke.
        if (drawables[2] != end) {
            // The start, top and bottom drawables are kept as they are.
            setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    /**
     * 文字变化回调（新内容）
     */
    public interface OnTextChangeListener {
        void onChanged(String text);
    }
}
