package com.dorlaren.kala.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money texts: format gives "¥" and two decimals; the span variants draw currency symbols and
 * units smaller than the figures.
 */
public class MoneyFormatter {
    private static final float SMALL = 0.7f;

    /** "1234.5" -> "¥1234.50"; null or empty -> "". */
    public static CharSequence format(String money) {
        if (money == null || money.isEmpty()) return "";
        return "¥" + new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A text that starts with its currency symbol, e.g. "¥12.00": the symbol is drawn small. */
    public static SpannableString formatMoney(String text) {
        return small(text, 0, Math.min(1, text.length()));
    }

    /** A score with a unit of unitLength characters at its end, e.g. ("500积分", 2): the unit is drawn small. */
    public static SpannableString formatScore(String text, int unitLength) {
        return small(text, Math.max(0, text.length() - unitLength), text.length());
    }

    /** A symbol drawn small. */
    public static CharSequence formatSymbol(String symbol) {
        return small(symbol, 0, symbol.length());
    }

    private static SpannableString small(String text, int start, int end) {
        SpannableString s = new SpannableString(text);
        if (end > start) s.setSpan(new RelativeSizeSpan(SMALL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
