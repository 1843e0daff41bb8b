/*
 * UTF-8 helpers. encodedLength counts the bytes a String needs, encodeUtf8Into writes those bytes
 * into an array range and returns the end position, and partialCodePoint packs the bytes of an
 * incomplete trailing sequence into one int. Unpaired surrogates raise s25. Class initialisation
 * also creates the shared qe4 pool with argument 10.
 */
package unnamed;

public abstract class Utf8 {

	public static final qe4 pool;

	static {
		if (j15.e && j15.d) {
			int ignored = il3.a;
		}
		pool = new qe4(10);
	}

	/**
	 * index points just past the lead byte, and remaining is how many bytes follow it before
	 * limit. The result is -1 when the lead byte is above -12 or a following byte is above -65.
	 * More than two remaining bytes raises AssertionError.
	 */
	public static int partialCodePoint(byte[] bytes, int index, int limit) {
		int remaining = limit - index;
		byte first = bytes[index - 1];
		if (remaining != 0) {
			if (remaining != 1) {
				if (remaining == 2) {
					byte second = bytes[index];
					byte third = bytes[index + 1];
					if (first <= -12 && second <= -65 && third <= -65) {
						return (third << 16) ^ (second << 8) ^ first;
					}
				} else {
					throw new AssertionError();
				}
			} else {
				byte second = bytes[index];
				if (first <= -12 && second <= -65) {
					return (second << 8) ^ first;
				}
			}
		} else if (first <= -12) {
			return first;
		}
		return -1;
	}

	/**
	 * Writes into out from offset up to offset + count and returns the position after the last
	 * byte written. For example, "ab" at offset 3 returns 5.
	 */
	public static int encodeUtf8Into(String text, byte[] out, int offset, int count) {
		int length = text.length();
		int index = 0;
		int limit;
		// fast path for leading ASCII characters
		while (true) {
			limit = offset + count;
			if (index >= length) {
				break;
			}
			int pos = index + offset;
			if (pos >= limit) {
				break;
			}
			char c = text.charAt(index);
			if (c >= 128) {
				break;
			}
			out[pos] = (byte) c;
			index++;
		}
		// The whole string was ASCII and fit, so the end position is offset + length.
		if (index == length) {
			return offset + length;
		}
		int position = offset + index;
		for (; index < length; index++) {
			char c = text.charAt(index);
			// Each character takes the shortest form that still fits: one byte below 128, two
			// below 2048, otherwise three, or four for a surrogate pair.
			if (c < 128 && position < limit) {
				out[position] = (byte) c;
				position++;
			} else if (c < 2048 && position <= limit - 2) {
				out[position] = (byte) ((c >>> 6) | 960);
				out[position + 1] = (byte) ((c & 63) | 128);
				position += 2;
			} else {
				// Either the character is a surrogate or fewer than three bytes remain. A valid
				// pair needs four free bytes.
				if ((55296 <= c && c <= 57343) || position > limit - 3) {
					if (position <= limit - 4) {
						int next = index + 1;
						if (next != text.length()) {
							char low = text.charAt(next);
							if (Character.isSurrogatePair(c, low)) {
								int codePoint = Character.toCodePoint(c, low);
								out[position] = (byte) ((codePoint >>> 18) | 240);
								out[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
								out[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
								out[position + 3] = (byte) ((codePoint & 63) | 128);
								position += 4;
								index = next;
								continue;
							}
							index = next;
						}
						throw new s25(--index, length);
					}
					// With too little room left, an unpaired surrogate is still reported as s25
					// before the space case is passed to ji5.f.
					if (55296 <= c && c <= 57343) {
						int next = index + 1;
						if (next == text.length() || !Character.isSurrogatePair(c, text.charAt(next))) {
							throw new s25(index, length);
						}
					}
					ji5.f(c, position);
					return 0;
				}
				out[position] = (byte) ((c >>> 12) | 480);
				out[position + 1] = (byte) (((c >>> 6) & 63) | 128);
				out[position + 2] = (byte) ((c & 63) | 128);
				position += 3;
			}
		}
		return position;
	}

	public static int encodedLength(String text) {
		int length = text.length();
		int extra = 0;
		int index = 0;
		while (index < length && text.charAt(index) < 128) {
			index++;
		}
		int total = length;
		while (index < length) {
			char c = text.charAt(index);
			if (c < 2048) {
				// (127 - c) >>> 31 is 1 for c of 128 or more and 0 otherwise. For c = 200, 127 -
				// 200 = -73 gives 1, adding one extra byte.
				total += (127 - c) >>> 31;
				index++;
				continue;
			}
			int fullLength = text.length();
			for (; index < fullLength; index++) {
				char current = text.charAt(index);
				if (current < 2048) {
					extra += (127 - current) >>> 31;
				} else {
					// Characters from 2048 upward add two bytes. A surrogate pair adds two and
					// skips its low half, so with the base count the pair totals four bytes.
					extra += 2;
					if (55296 <= current && current <= 57343) {
						// A code point below 65536 at a surrogate means the surrogate has no
						// partner.
						if (Character.codePointAt(text, index) < 65536) {
							throw new s25(index, fullLength);
						}
						index++;
					}
				}
			}
			total += extra;
			break;
		}
		// total falls below length only when the int sum overflowed. The message adds 2^32 to show
		// the true size.
		if (total >= length) {
			return total;
		}
		throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
	}
}
