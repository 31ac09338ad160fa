/*
 * A `BufferedReader` that can only be built over a `StringReader`.
 */
package app.text;

import java.io.BufferedReader;
import java.io.StringReader;

public final class StringLineReader extends BufferedReader {
	public StringLineReader(StringReader in) {
		super(in);
	}
}
