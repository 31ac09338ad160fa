package app.ui

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val callback: (String, Int) -> Unit) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Required by the interface; not used.
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Surrounding whitespace is trimmed before reporting, e.g. "  ab " gives ("ab", 2).
        val textValue = text.toString().trim()
        val length = text.toString().trim().length
        callback(textValue, length)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Required by the interface; not used.
    }
}
