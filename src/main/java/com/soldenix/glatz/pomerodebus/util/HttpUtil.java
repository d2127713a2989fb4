/*
 * Fetches a URL's whole body as one string.
 */
package com.soldenix.glatz.pomerodebus.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Plain HTTP(S) requests.
 */
public class HttpUtil {

	/** The body of a GET on the address, read whole in the charset. */
	public String doGet(String url, String charset) throws IOException {
		// If opening fails nothing is open yet, which is why this call sits outside the try; once
		// open, the stream is closed even when a read fails.
		InputStream in = new URL(url).openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
			// An unknown charset name throws UnsupportedEncodingException, which is itself an
			// IOException.
			return out.toString(charset);
		} finally {
			in.close();
		}
	}

}
