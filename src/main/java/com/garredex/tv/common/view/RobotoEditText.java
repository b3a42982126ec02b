/*
 * An AppCompatEditText that tightens letter spacing to -0.03 em in every constructor. Only the
 * context-only constructor, used when the view is built in code, also applies the Roboto Regular
 * typeface from resources. Instances inflated from XML keep whatever typeface their attributes
 * give.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.garredex.tv.R;

/**
 * <pre>
 * 기능 : Roboto 폰트를 디자인에 맞게 변경 및 Spacing을 유지하는 EditText의 부모class
 */
public class RobotoEditText extends AppCompatEditText {
    public RobotoEditText(Context context) {
        super(context);

        setSpacing();
        setType(context);
    }

    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSpacing();
    }

    public RobotoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setSpacing();
    }

    private void setType(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
    }

    private void setSpacing() {
        setLetterSpacing(-0.03f);
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        super.setLetterSpacing(letterSpacing);
    }
}
