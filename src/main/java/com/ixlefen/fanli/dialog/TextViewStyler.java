/*
 * Enlarges the first number in a TextView's text to 1.4 times its size.
 */
package com.ixlefen.fanli.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 价格标签样式：放大文字中的数字部分
 */
public class TextViewStyler {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private TextViewStyler() {
    }

    /**
     * Restyles the view's current text, e.g. "9.90元购" with "9.90" enlarged; text without a number
     * stays as it is.
     */
    public static void create(TextView textView) {
        // toString drops any spans the text already had, so earlier styling is replaced.
        SpannableString text = new SpannableString(textView.getText().toString());
        Matcher matcher = NUMBER.matcher(text);
        // Only the first match is styled: in "满99减10" only 99 grows.
        if (matcher.find()) {
            text.setSpan(new RelativeSizeSpan(1.4f), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
