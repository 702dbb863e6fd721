// Working replacement of CalendarView (com.haibin.calendarview) for this app.
package com.haibin.calendarview;

public class Calendar {
    private final int year, month, day;

    /**
     * Package-private here, while the library's Calendar has a public constructor and setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    // yyyyMMdd, e.g. 20240105.
    @Override
    public String toString() {
        return String.valueOf(key());
    }
}
