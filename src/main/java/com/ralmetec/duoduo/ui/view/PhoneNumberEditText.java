package com.ralmetec.duoduo.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Mobile number input shown as "138 1234 5678"; getPhoneNumberText() gives the digits alone.
 */
public class PhoneNumberEditText extends AppCompatEditText {

    private boolean formatting;
    private int spaceDeletedAt = -1;

    public PhoneNumberEditText(Context context) {
        super(context);
        init();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!formatting) {
                    spaceDeletedAt = count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                int at = spaceDeletedAt;
                spaceDeletedAt = -1;
                if (at > 0 && at <= s.length()) {
                    formatting = true;
                    s.delete(at - 1, at);
                    formatting = false;
                }
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length() && i < 11; i++) {
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                if (!sb.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), sb);
                    formatting = false;
                }
            }
        });
    }

    public String getPhoneNumberText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
