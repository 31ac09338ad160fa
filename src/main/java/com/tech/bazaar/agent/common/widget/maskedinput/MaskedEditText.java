package com.tech.bazaar.agent.common.widget.maskedinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.bazaar.agent.R;

/**
 * A text input shown through a mask (attribute mask): each '#' of the mask takes one typed
 * character and every other mask character is put in as is, so with "#####-#######-#" the input
 * 1234512345671 shows as 12345-1234567-1. getRawText returns the typed characters alone.
 */
public class MaskedEditText extends TextInputEditText {
    private static final char SLOT = '#';

    private String mask = "";
    /** Set while the watcher rewrites the text, so the rewrite does not trigger it again. */
    private boolean formatting = false;

    public MaskedEditText(Context context) {
        super(context);
        init(null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        String value = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        mask = value != null ? value : "";
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask.isEmpty()) {
                    return;
                }
                String masked = applyMask(raw(s));
                if (!masked.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), masked);
                    formatting = false;
                }
            }
        });
    }

    /**
     * The typed characters without the ones the mask put in; the whole text when there is no mask.
     */
    public String getRawText() {
        return raw(getText());
    }

    private String raw(CharSequence text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A character equal to one of the mask's literals was put in by the mask, even when an
            // edit has shifted it off its position.
            boolean literal = c != SLOT && mask.indexOf(c) >= 0;
            if (!literal) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Lays the raw characters into the mask's slots; literals follow a slot only once a later slot
     * is filled, and characters beyond the last slot are dropped.
     */
    private String applyMask(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == SLOT) {
                out.append(raw.charAt(next++));
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }
}
