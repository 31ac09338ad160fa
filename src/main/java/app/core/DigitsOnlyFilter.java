/*
 * Input filter that lets a piece of typed or pasted text through only when every character in it
 * is an ASCII digit, and drops the whole piece otherwise.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class DigitsOnlyFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        // Empty source is passed through, so deletions still work. Example: pasting "42" is kept
        // as typed, while "4a2" returns "" and nothing is inserted.
        if (!Intrinsics.areEqual(source, "")) {
            String input = source.toString();
            Pattern pattern = Pattern.compile("[0-9]+");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            Intrinsics.checkNotNullParameter(input, "input");
            if (!pattern.matcher(input).matches()) {
                return "";
            }
        }
        return source;
    }
}
