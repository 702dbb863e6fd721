// Working replacement of Flexbox 1.x for the support library (com.google.android.flexbox) for this app.
package com.google.android.flexbox;

public class FlexWrap {
    public static final int WRAP = 1;
}
