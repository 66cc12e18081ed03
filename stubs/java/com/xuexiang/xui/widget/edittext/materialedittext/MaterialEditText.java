package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for XUI's MaterialEditText: an EditText whose validate() requires non-blank input and
 * otherwise shows an error on the field.
 */
public class MaterialEditText extends EditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean validate() {
        if (TextUtils.isEmpty(getEditValue())) {
            setError("不能为空");
            requestFocus();
            return false;
        }
        setError(null);
        return true;
    }

    public String getEditValue() {
        return getText().toString().trim();
    }
}
