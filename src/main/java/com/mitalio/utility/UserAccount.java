package com.mitalio.utility;

import android.widget.EditText;

public class UserAccount {
    /**
     * The first empty box found by the last isEmpty call that returned false.
     */
    public static EditText EditTextPointer;

    /**
     * True when every box holds text; otherwise EditTextPointer points at the first empty one.
     */
    public static boolean isEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().length() == 0) {
                EditTextPointer = editText;
                return false;
            }
        }
        return true;
    }
}
