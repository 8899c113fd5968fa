// Stand-in for TimeSelector's TimeSelector: a dialog with Android's DatePicker (and a 24-hour
// TimePicker in YMDHM mode) limited to [startDate, endDate]; OK hands the picked time to the
// ResultHandler as "yyyy-MM-dd HH:mm".
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private MODE mode = MODE.YMDHM;

    /**
     * @param startDate earliest selectable time, "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd"); it is also
     *                  the time first shown
     * @param endDate   latest selectable time, same format
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.startCalendar = parse(startDate);
        this.endCalendar = parse(endDate);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        Calendar initial = startCalendar != null ? startCalendar : Calendar.getInstance();
        final DatePicker datePicker = new DatePicker(context);
        if (startCalendar != null) {
            datePicker.setMinDate(startCalendar.getTimeInMillis());
        }
        if (endCalendar != null) {
            datePicker.setMaxDate(endCalendar.getTimeInMillis());
        }
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH), null);
        root.addView(datePicker);

        final TimePicker timePicker;
        if (mode == MODE.YMDHM) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
            root.addView(timePicker);
        } else {
            timePicker = null;
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (timePicker != null) {
                    picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                    // The date picker keeps the day in range; the time of day is kept in range here.
                    if (startCalendar != null && picked.before(startCalendar)) {
                        picked = (Calendar) startCalendar.clone();
                    }
                    if (endCalendar != null && picked.after(endCalendar)) {
                        picked = (Calendar) endCalendar.clone();
                    }
                }
                dialog.dismiss();
                handler.handle(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(picked.getTime()));
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, buttonParams);
        buttons.addView(ok, new LinearLayout.LayoutParams(buttonParams));
        root.addView(buttons);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(root);
        dialog.setContentView(scrollView);
        dialog.show();
    }

    private static Calendar parse(String date) {
        if (date == null) {
            return null;
        }
        String[] formats = {FORMAT, "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(format, Locale.getDefault()).parse(date));
                return calendar;
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }
}
