/*
 * String helpers for log output. decodeUnicode replaces backslash escapes with the characters they
 * stand for. formatJson pretty-prints by scanning characters and indenting with tabs, without
 * parsing the JSON, so brackets and commas inside string values are broken out too.
 */
package com.zennolor.commons.log;

/**
 * json工具类
 */
public class JsonUtil {


	private static void addIndentBlank(StringBuilder sb, int indent) {
		for (int i = 0; i < indent; i++) {
			sb.append('\t');
		}
	}

	public static String decodeUnicode(String unicodeStr) {

		int len = unicodeStr.length();
		StringBuffer outBuffer = new StringBuffer(len);
		char aChar;
		int i = 0;
		while (i < len) {

			aChar = unicodeStr.charAt(i++);
			if (aChar == '\\') {
				aChar = unicodeStr.charAt(i++);
				if (aChar == 'u') {
					int value = 0;
					for (int j = 0; j < 4; j++) {
						aChar = unicodeStr.charAt(i++);
						switch (aChar) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							value = (value << 4) + aChar - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + aChar - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + aChar - 'A';
							break;
						default:
							throw new IllegalArgumentException(
									"Malformed   \\uxxxx   encoding.");
						}

					}
					outBuffer.append((char) value);
				} else {
					if (aChar == 't') {
						aChar = '\t';
					} else if (aChar == 'r') {
						aChar = '\r';
					} else if (aChar == 'n') {
						aChar = '\n';
					} else if (aChar == 'f') {
						aChar = '\f';
					}
					outBuffer.append(aChar);
				}

			} else {
				outBuffer.append(aChar);
			}

		}
		return outBuffer.toString();
	}

	public static String formatJson(String needFormatJson) {

		// Null or empty input gives an empty string.
		if (needFormatJson == null || "".equals(needFormatJson)) {
			return "";
		}
		int current_index = 0;
		int indent = 0;
		char cur_ch;
		char temp_ch = 0;

		StringBuilder sb = new StringBuilder();

		// Example: {"a":1,"b":2} becomes "{", then tab "a":1, then tab "b":2, then "}" on its own
		// line.
		for (current_index = 0; current_index < needFormatJson.length(); current_index++) {

			cur_ch = needFormatJson.charAt(current_index);
			switch (cur_ch) {
			case '[':
			case '{':
				sb.append(cur_ch);
				sb.append('\n');
				indent++;
				addIndentBlank(sb, indent);
				break;

			case ']':
			case '}':
				sb.append('\n');
				// The indent drops before padding, so a closing bracket lines up with the line
				// that opened its block.
				indent--;
				addIndentBlank(sb, indent);
				sb.append(cur_ch);
				break;

			case ',':
				sb.append(cur_ch);
				// A comma right after a backslash does not start a new line.
				if (temp_ch != '\\') {
					sb.append('\n');
					addIndentBlank(sb, indent);
				}

				break;

			default:
				sb.append(cur_ch);
				break;
			}
			temp_ch = cur_ch;
		}
		return sb.toString();
	}
}
