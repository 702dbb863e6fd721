// Working replacement of Flexbox 1.x for the support library (com.google.android.flexbox) for this app.
package com.google.android.flexbox;

public class FlexDirection {
    public static final int ROW = 0;
}
