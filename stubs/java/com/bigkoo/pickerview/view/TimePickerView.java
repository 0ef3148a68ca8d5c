// Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView) TimePickerView: a dialog with a
// cancel/title/confirm bar over one NumberPicker per shown column (year, month, day, hour, minute, second),
// kept inside the range; confirm hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] values;
    private final int[] startValues;
    private final int[] endValues;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        startValues = toValues(start);
        endValues = toValues(end);
        values = toValues(builder.date != null ? builder.date : Calendar.getInstance());

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildContent());
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (builder.dialog) {
                int width = (int) (builder.context.getResources().getDisplayMetrics().widthPixels * 0.85f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        applyRanges();
    }

    public void show() {
        dialog.show();
    }

    private static int[] toValues(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return v;
    }

    private LinearLayout buildContent() {
        float density = builder.context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barText(builder.cancelText, builder.cancelColor, builder.subCalSize, pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(builder.titleText, builder.titleColor, 18, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(builder.submitText, builder.submitColor, builder.subCalSize, pad);
        submit.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onTimeSelect(chosen.getTime(), null);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setBackgroundColor(builder.bgColor);
        wheels.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int index = i;
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            boolean labelPerRow = !builder.centerLabel && !label.isEmpty();
            picker.setFormatter(value -> (index >= 3 ? String.format("%02d", value) : String.valueOf(value))
                    + (labelPerRow ? label : ""));
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                values[index] = newValue;
                applyRanges();
            });
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel && !label.isEmpty()) {
                TextView labelView = new TextView(builder.context);
                labelView.setText(label);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                wheels.addView(labelView);
            }
        }
        root.addView(wheels);
        return root;
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Keeps every column inside the range, given the columns before it, and updates the pickers. */
    private void applyRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = naturalMin(i);
            int hi = naturalMax(i);
            if (atStart) {
                lo = Math.max(lo, startValues[i]);
            }
            if (atEnd) {
                hi = Math.min(hi, endValues[i]);
            }
            if (hi < lo) {
                hi = lo;
            }
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            NumberPicker picker = pickers[i];
            if (picker != null) {
                picker.setMinValue(lo);
                picker.setMaxValue(hi);
                picker.setValue(values[i]);
                picker.setWrapSelectorWheel(builder.cyclic);
            }
            atStart = atStart && values[i] == startValues[i];
            atEnd = atEnd && values[i] == endValues[i];
        }
    }

    private int naturalMin(int i) {
        switch (i) {
            case 0:
                return startValues[0];
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private int naturalMax(int i) {
        switch (i) {
            case 0:
                return endValues[0];
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }
}
