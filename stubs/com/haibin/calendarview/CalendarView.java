// Stand-in for haibin CalendarView (com.haibin.calendarview): a plain month grid (week header and 6x7 day cells) drawn on a
// Canvas. A tap on a day selects it; scrollToPre/scrollToNext change the month, which selects its first day (today in
// the current month) without a click, as the library's default mode does.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Months change only through scrollToPre and scrollToNext; unlike the library's paged view, there
 * is no swipe between months and no range of allowed dates.
 */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, since taps and month changes are not checked against a range,
         * while the library calls it for dates outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Calendar today;
    private int year;
    private int month;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        selected = today;
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public int getCurDay() { return today.getDay(); }
    public Calendar getSelectedCalendar() { return selected; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) listener.onCalendarSelect(selected, false);
    }

    public void scrollToPre() { showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1); }

    public void scrollToNext() { showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1); }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        selected = y == today.getYear() && m == today.getMonth() ? today : new Calendar(y, m, 1);
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(y, m);
        if (selectListener != null) selectListener.onCalendarSelect(selected, false);
    }

    /** The day shown in a grid cell (0..41), with days of the neighbouring months filling the ends. */
    private Calendar dayAt(int cell) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, cell - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private float rowHeight() { return getHeight() / 7f; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int row = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(row * 7, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / 7f, rh = rowHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(rh * 0.35f);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * i + cw / 2, rh * 0.6f, paint);
        for (int cell = 0; cell < 42; cell++) {
            Calendar day = dayAt(cell);
            float cx = cw * (cell % 7) + cw / 2, cy = rh * (cell / 7 + 1) + rh / 2;
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                paint.setColor(Color.parseColor("#44D8AD"));
                canvas.drawCircle(cx, cy, Math.min(cw, rh) * 0.4f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : day.getMonth() != month ? Color.LTGRAY
                    : day.equals(today) ? Color.parseColor("#44D8AD") : Color.BLACK);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / rowHeight()) - 1;
            int col = (int) (event.getX() / (getWidth() / 7f));
            if (row >= 0 && row < 6 && col >= 0 && col < 7) {
                selected = dayAt(row * 7 + col);
                invalidate();
                if (selectListener != null) selectListener.onCalendarSelect(selected, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
