// Stand-in for Android-PickerView (com.contrarywind wheelview): an item that names itself in the picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
