/*
 * A TextView that applies -0.03 em letter spacing in every constructor. It rewrites plain text so
 * that a zero-width space follows each character except the last, which gives line breaking an
 * opportunity between any two characters.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <pre>
 * 기능 : Spacing을 유지하고 글자 사이에 폭 없는 공백을 넣는 TextView의 부모class
 */
public class RobotoTextView extends AppCompatTextView {
    public RobotoTextView(Context context) {
        super(context);

        setSpacing();
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSpacing();
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setSpacing();
    }

    private void setSpacing() {
        setLetterSpacing(-0.03f);
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        super.setLetterSpacing(letterSpacing);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null and the two spannable classes pass through unchanged, so their spans are kept; any
        // other CharSequence is flattened to a String.
        if (text == null || text instanceof SpannableString || text instanceof SpannableStringBuilder) {
            super.setText(text, type);
            return;
        }

        String result = text.toString().replaceAll(".(?!$)", "$0\u200B");
        super.setText(result, type);
    }
}
