/*
 * Callbacks passing PickerData when a picker entry is chosen or confirmed.
 */
package com.obriza.client.picker;

public interface OnPickerClickListener {
    void OnPickerConfirmClick(PickerData pickerData);

    void OnPickerClick(PickerData pickerData);
}
