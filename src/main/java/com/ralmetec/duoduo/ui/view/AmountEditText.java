package com.ralmetec.duoduo.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Money input: digits with at most two decimals. A leading "." becomes "0." and leading zeros
 * are dropped, so the text always parses as a number. The listener gets the cleaned text.
 */
public class AmountEditText extends AppCompatEditText {

    private static final int DECIMALS = 2;
    private OnTextChangeListener listener;
    private boolean fixing;

    public AmountEditText(Context context) {
        super(context);
        init();
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fixing) {
                    return;
                }
                String text = s.toString();
                String fixed = clean(text);
                if (!fixed.equals(text)) {
                    fixing = true;
                    s.replace(0, s.length(), fixed);
                    fixing = false;
                }
                if (listener != null) {
                    listener.onTextChanged(fixed);
                }
            }
        });
    }

    private static String clean(String text) {
        StringBuilder sb = new StringBuilder();
        boolean dot = false;
        int decimals = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (dot) {
                    continue;
                }
                dot = true;
                if (sb.length() == 0) {
                    sb.append('0');
                }
                sb.append(c);
            } else if (c >= '0' && c <= '9') {
                if (dot) {
                    if (decimals == DECIMALS) {
                        continue;
                    }
                    decimals++;
                } else if (sb.length() == 1 && sb.charAt(0) == '0') {
                    sb.setLength(0);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }
}
