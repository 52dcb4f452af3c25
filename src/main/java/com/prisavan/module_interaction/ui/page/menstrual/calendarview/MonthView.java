/*
 * Draws one month for CalendarView as 42 day cells, six weeks starting from the Sunday on or
 * before the 1st, and turns a tap on a cell into CalendarView.onDayClick. setMonth builds the
 * cells once. Each onDraw recomputes the cell size from the view's size, merges each day with its
 * marks from the scheme map, and has the subclass draw the selection, the marks and then the text.
 * Without the calendarView link, no day is selected, marked or clickable, and every day counts as
 * in range.
 */
package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page of CalendarView: a 7 x 6 grid of days, Sunday first. Subclasses draw a day
 * through onDrawSelected / onDrawScheme / onDrawText with the paints and cell size kept here.
 */
public abstract class MonthView extends View {

    /**
     * Colours are ARGB. The text paints use 14sp, read through getResources() in field
     * initializers, which run after the View constructor has set up resources.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mCurDayTextPaint = textPaint(0xFF1DAE00);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mSchemePaint = fillPaint(0xFFFF4179);
    protected Paint mSelectedPaint = fillPaint(0xFFFFBDCE);

    /** Read once from the default locale when the view is built. */
    protected boolean isRTL = androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(
            java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /**
     * This package-private link is set by CalendarView's adapter right after the view is
     * constructed.
     */
    CalendarView calendarView;
    private int year;
    private int month;
    private final List<Calendar> items = new ArrayList<>();

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    /** Fills the grid for year/month (month 1-based). */
    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar today = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st. DAY_OF_WEEK counts Sunday as 1, so a
        // month starting on a Wednesday (4) moves back 3 days.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        // 42 cells always cover the month, since at most 6 leading days plus 31 days fit in 37.
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            // Only the month number is compared; 42 days cannot reach the same month number in
            // another year.
            day.setCurrentMonth(day.getMonth() == month);
            // Today is matched by year and day of year, not by month and day.
            day.setCurrentDay(day.getYear() == today.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    int getYear() { return year; }

    int getMonth() { return month; }

    /** Called before each draw once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected background; returning true also lets onDrawScheme draw the marks. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Whether the day lies inside CalendarView's range. */
    protected boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    /** Whether a click on the day is refused; no day is. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is fixed at six 48dp rows, matching the height CalendarView reserves for its
        // pager, and the height spec is ignored.
        int cell = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(width, cell * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        // Integer division leaves up to 6 pixels unused on the right and 5 at the bottom; a width
        // of 1000 gives 142-pixel cells ending at 994.
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        // Centres the text vertically. Ascent is negative, so subtracting the mean of ascent and
        // descent puts the middle of the glyphs at the middle of the cell.
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = merged(items.get(i));
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = day.hasScheme();
            boolean isSelected = calendarView != null && day.sameDay(calendarView.selected);
            if (isSelected) {
                // A selected day gets its marks only when onDrawSelected returns true, an
                // unselected marked day always gets them, and the text is drawn last so it sits on
                // top.
                boolean drawScheme = onDrawSelected(canvas, day, x, y, hasScheme);
                if (drawScheme && hasScheme) {
                    onDrawScheme(canvas, day, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    /** The grid day carrying the marks the scheme map holds for it (a copy; the grid stays clean). */
    private Calendar merged(Calendar day) {
        // Marks go onto a copy, because adding them to the grid item would add the same marks
        // again on every draw.
        Calendar marked = calendarView == null ? null : calendarView.schemeOf(day);
        if (marked == null) {
            return day;
        }
        Calendar c = new Calendar();
        c.setYear(day.getYear());
        c.setMonth(day.getMonth());
        c.setDay(day.getDay());
        c.setCurrentMonth(day.isCurrentMonth());
        c.setCurrentDay(day.isCurrentDay());
        c.setScheme(marked.getScheme());
        if (marked.getSchemes() != null) {
            for (Calendar.Scheme s : marked.getSchemes()) {
                c.addScheme(s.getType(), s.getScheme());
            }
        }
        return c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what lets the later ACTION_UP reach this view.
            return true;
        }
        // The cell sizes stay zero until the first draw, so a tap before then is passed on.
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            // Clamping covers taps on the unused pixels left by integer division: with 142-pixel
            // cells, x = 995 gives column 7, which is read as 6.
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            if (calendarView != null) {
                // The merged copy is handed over, so the selected day carries its marks.
                calendarView.onDayClick(merged(items.get(row * 7 + col)));
            }
            // Calls performClick so click listeners and accessibility services see the tap.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
