/*
 * Callback receiving a selected picker time as a string.
 */
package com.belralia.oms.utils.yzfutils.pickertime;

public interface IPickerTime {
    void selectPickerTime(String selectTime);
}
