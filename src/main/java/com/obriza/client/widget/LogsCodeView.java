/*
 * Four-slot code entry. An EditText takes one character at a time; each is appended to codes and
 * the field is cleared, and delete removes the last entry. After every change, showCode copies
 * codes into the four TextViews and marks the next slot's underline red. When exactly four entries
 * are held, showCode hands the joined string to the OnInputListener. setLogsCode fills the slots
 * from code.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obriza.client.R;

import java.util.ArrayList;
import java.util.List;

public class LogsCodeView extends FrameLayout {

    /**
     * Entered characters in order, one per element; typing adds at most four.
     */
    private List<String> codes = new ArrayList<>();
    private Context context;
    private TextView tv_code1, tv_code2, tv_code3, tv_code4;
    private EditText et_code;
    private View v1, v2, v3, v4;
    /**
     * Optional; when null, completion is not reported.
     */
    private OnInputListener onInputListener;

    public LogsCodeView(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public LogsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    /**
     * Called from both constructors, so views and listeners exist before a caller sets a code.
     */
    private void loadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_logs_code, this);
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        tv_code1 = view.findViewById(R.id.tv_code1);
        tv_code2 = view.findViewById(R.id.tv_code2);
        tv_code3 = view.findViewById(R.id.tv_code3);
        tv_code4 = view.findViewById(R.id.tv_code4);
        et_code = view.findViewById(R.id.et_code);

        v1 = view.findViewById(R.id.v1);
        v2 = view.findViewById(R.id.v2);
        v3 = view.findViewById(R.id.v3);
        v4 = view.findViewById(R.id.v4);
    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) return;

                // Only a single character makes an entry. Clearing the field re-enters this method
                // with length 0, which falls through, so each keystroke is added once. Longer
                // text, such as a paste, is left in the field and not added.
                if (editable.length() == 1) {
                    et_code.setText("");
                    //最多4位
                    if (codes.size() >= 4) {
                        return;
                    }

                    codes.add(editable.toString());
                    showCode();
                }
            }
        });

        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Delete acts on codes rather than the field text, because the field is kept empty
                // after each character.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Returning true consumes the key; with nothing stored, false lets the
                        // EditText handle it normally.
                        if (codes.size() > 0) {
                            codes.remove(codes.size() - 1);
                            showCode();
                            return true;
                        }

                    }
                }
                return false;
            }
        });
    }

    private void showCode() {
        // Slots beyond codes.size() are blanked, so a shorter list clears the trailing boxes.
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";

        tv_code1.setText(code1);
        tv_code2.setText(code2);
        tv_code3.setText(code3);
        tv_code4.setText(code4);

        setColor();
        callBack();
    }

    private void setColor() {
        int gray = Color.parseColor("#999999");
        int red = Color.parseColor("#FF6060");

        v1.setBackgroundColor(gray);
        v2.setBackgroundColor(gray);
        v3.setBackgroundColor(gray);
        v4.setBackgroundColor(gray);

        // Red marks the slot the next character goes into: size 0 gives v1, 1 gives v2, 2 gives
        // v3. At 3, and also at 4 when full, v4 is red.
        if (codes.size() == 0) v1.setBackgroundColor(red);
        if (codes.size() == 1) v2.setBackgroundColor(red);
        if (codes.size() == 2) v3.setBackgroundColor(red);
        if (codes.size() >= 3) v4.setBackgroundColor(red);
    }


    /*
       回调
     */
    private void callBack() {
        if (onInputListener == null) return;

        // Fires on every showCode call that finds four entries, including the one from
        // setLogsCode.
        if (codes.size() == 4) {
            onInputListener.onSuccess(getLogsCode());
        }
    }


    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void setLogsCode(String logsCode) {
        codes.clear();
        // The boxes refresh only when the split gives exactly four entries; otherwise codes is
        // replaced but the boxes keep their old text.
        for (String str : logsCode.split("")) {
            codes.add(str);
        }

        if (codes.size() == 4) {
            showCode();
        }
    }

    /**
     * Joins the stored entries in order, giving an empty string when nothing is entered.
     */
    public String getLogsCode() {
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            sb.append(code);
        }
        return sb.toString();
    }

    public interface OnInputListener {
        void onSuccess(String s);
    }
}
