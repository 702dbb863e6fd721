// Working replacement of PickerView (com.bigkoo.pickerview) for this app.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
