package com.lanlelin.wtch.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 文字処理用メソッド
 *	 1.null,空対応
 *	 
 *	 2.文字配列中の検索（配列）
 *
 *	 3.indexof(配列）
 *
 * 	 4.配列 -> ArrayList
 *
 *	5.配列-> 配列（要素を削除ます）
 *
 *	6.左埋め
 */
public class StrUtils {

	/**
	 * 判断对象字符串值是否[null或空字符串:""],是的话为true
	 * 
	 * @param value
	 * @return boolean
	 */
	public static boolean isBlank(Object value) {
		// Only null or exactly "" count as blank; whitespace-only strings and non-String objects
		// never do.
		return (value == null || "".equals(value)) ? true : false;
	}

	/**
	 * 判断对象字符串值是否[null或空字符串:""],是的话为false
	 * 
	 */
	public static boolean isNotBlank(Object value) {
		return !isBlank(value);
	}

	/**
	 * 格式化字符串，替换字符串里面的'{}'为参数值
	 * 
	 * @param str
	 * @param values
	 * @return String
	 */
	public static String format(String str, Object... values) {
		if (isBlank(str) || ValidatorUtils.isEmpty(values)) {
			return str;
		}
		final int strLen = str.length();
		// 初始化定义好的长度以获得更好的性能
		final StringBuilder buf = new StringBuilder(strLen + 50);

		int handledPosition = 0;
		int delimIndex;// 占位符所在位置
		for (int argIndex = 0; argIndex < values.length; argIndex++) {
			// Placeholders left over once values run out stay as literal "{}".
			delimIndex = str.indexOf("{}", handledPosition);
			if (delimIndex == -1) {
				// No placeholder in the whole template, so it is returned unchanged.
				if (handledPosition == 0) {
					return str;
				} else { // 字符串模板剩余部分不再包含占位符，加入剩余部分后返回结果
					buf.append(str, handledPosition, strLen);
					return buf.toString();
				}
			} else {
				// A single backslash escapes the placeholder; a double backslash keeps one
				// backslash and still fills it, e.g. "\\{}" with 7 gives "\7".
				if (delimIndex > 0 && str.charAt(delimIndex - 1) == StrUtils.BACKSLASH) {// 转义符
					if (delimIndex > 1 && str.charAt(delimIndex - 2) == StrUtils.BACKSLASH) {// 双转义符
						// 转义符之前还有一个转义符，占位符依旧有效
						buf.append(str, handledPosition, delimIndex - 1);
						buf.append(values[argIndex]);
						handledPosition = delimIndex + 2;
					} else {// 占位符被转义
						// An escaped placeholder consumes no value, so the same argument is
						// retried on the next "{}". For example, "\{}x{}" with 1 gives "{}x1".
						argIndex--;
						buf.append(str, handledPosition, delimIndex - 1);
						buf.append(StrUtils.DELIM_START);
						// Only '{' is emitted here; the '}' is copied with the next segment.
						handledPosition = delimIndex + 1;
					}
				} else {// 正常占位符
					buf.append(str, handledPosition, delimIndex);
					buf.append(values[argIndex]);
					handledPosition = delimIndex + 2;
				}
			}
		}
		// 加入最后一个占位符后所有的字符
		buf.append(str, handledPosition, str.length());

		return buf.toString();
	}
	public final static char BACKSLASH = '\\';
	public final static char DELIM_END = '}';
	public final static char DELIM_START = '{';

	/**
	 * 文字列中の存在
	 * 
	 * @param str
	 * @param word
	 * @return
	 */
	public static boolean contains(String[] str, String word) {

		// binarySearch needs str sorted ascending; on an unsorted array the result is undefined.
		int ret = Arrays.binarySearch(str, word);

		if (ret >= 0) {
			return true;
		}

		return false;
	}
	
		/**
		 * 文字列中の存在
		 * 
		 * @param str
		 * @param count
		 * @return
		 */
		public static boolean contains(int[] str, int count) {

		int ret = Arrays.binarySearch(str, count);

		if (ret >= 0) {
			return true;
		}

		return false;
	}


	/**
	 * 文字列配列中のIndex。
	 * 
	 * @param array
	 *            検索文字列
	 * @param selectId
	 *            value
	 * @param idName
	 *            key
	 * @return
	 */
	public static int firstIndex(JSONArray array, int selectId, String idName) {

		int position = -1;

		for (int i = 0; i < array.size(); i++) {
			JSONObject obj = (JSONObject) array.get(i);
			// getIntValue yields 0 for a missing key, so selectId 0 also matches objects without
			// idName.
			if (obj.getIntValue(idName) == selectId) {
				return i;
			}
		}
		return position;
	}

	/**
	 * 文字列配列中のIndex。
	 * 
	 * @param array
	 *            検索文字列
	 * @param key
	 *            検索
	 * @return
	 */
	public static int firstIndex(String[] array, String key) {

		int position = -1;
		for (int i = 0; i < array.length; i++) {
			// Matches by substring, not equality; a null element throws.
			if (array[i].contains(key)) {
				return i;
			}
		}
		return position;
	}

	/**
	 * 文字列配列中のIndex。
	 * 
	 * @param charStrs
	 * @param key
	 * @return
	 */
	public static int firstIndex(char[] charStrs, String key) {

		int position = -1;
		for (int i = 0; i < charStrs.length; i++) {
			if (String.valueOf(charStrs[i]).equals(key)) {
				return i;
			}
		}
		return position;
	}

	/**
	 * 配列->リストへ
	 * 
	 * @param arrayStr
	 * @return
	 */
	public static ArrayList getConvertStringToArray(String[] arrayStr) {

		ArrayList arrayList = new ArrayList();

		for (int i = 0; i < arrayStr.length; i++) {
			arrayList.add(arrayStr[i]);
		}
		return arrayList;
	}

	/**
	 * 配列-> 配列（要素を削除ます）
	 * 
	 * @param data
	 *            元の配列
	 * @param deleteValue
	 *            削除のindex
	 * @return
	 */
	public static Object[] deleteElement(String[] data, int deleteValue) {
		String[] result = new String[data.length];
		ArrayList arrayList = new ArrayList();

		for (int i = 0; i < data.length; i++) {
			arrayList.add(data[i]);
		}
		// Removes by index; an index outside the array throws IndexOutOfBoundsException.
		arrayList.remove(deleteValue);
		Object[] resultToStr = arrayList.toArray(new String[arrayList.size()]);

		return resultToStr;
	}

	/**
	 * 左からMakeup
	 * 
	 * @param str
	 *            元の文字
	 * @param padLen
	 *            文字数
	 * @param padStr
	 *            左から足す文字
	 * @return
	 */
	public static String padPre(String str, int padLen, char padStr) {
		if (str == null) {
			return null;
		}

		//处理字符串
		final int strLen = str.length();
		// Pads to padLen or cuts down to it, e.g. "7",3,'0' gives "007" and "12345",3 gives "123".
		if (strLen == padLen) {
			return str.toString();
		} else if (strLen > padLen) {
			return subPre(str, padLen);
		} else {
			return repeat(padStr, padLen - strLen).concat(str.toString());
		}
	}

	/**
	 * 将指定字符重复指定次数后组成字符串
	 * 
	 * @param cc
	 * @param num
	 * @return
	 */
	public static String repeat(char cc, int num) {
		if (num <= 0) {
			return "";
		}
		char[] result = new char[num];
		for (int i = 0; i < num; i++) {
			result[i] = cc;
		}
		return new String(result);
	}

	/**
	 * 指定长度截取的字符串
	 * 
	 * @param str
	 *            元の文字
	 * @param len
	 *            文字数
	 * @return
	 */
	public static String subPre(String str, int len) {
		return sub(str, 0, len);
	}

	/**
	 * 截取指定区间的字符串
	 * 
	 * @param str
	 *            元の文字
	 * @param fromIndex
	 *            開始位置
	 * @param len
	 *            終了位置
	 * @return
	 */
	public static String sub(String str, int fromIndex, int len) {
		if (isBlank(str)) {
			return "";
		}
		final int strLen = str.length();// 总长

		// Negative indexes count from the end, and len is an end index, not a length. For example,
		// ("abcdef", 2, -1) gives "cde".
		if (fromIndex < 0) {
			fromIndex = strLen + fromIndex;
			if (fromIndex < 0) {
				fromIndex = 0;
			}
		} else if (fromIndex > strLen) {
			fromIndex = strLen;
		}
		if (len < 0) {
			len = strLen + len;
			if (len < 0) {
				len = strLen;
			}
		} else if (len > strLen) {
			len = strLen;
		}

		// Reversed bounds are swapped, so ("abcdef", -2, 0) gives "abcd".
		if (len < fromIndex) {
			int tmp = fromIndex;
			fromIndex = len;
			len = tmp;
		}

		if (fromIndex == len) {
			return "";
		}

		return str.toString().substring(fromIndex, len);
	}

	/**
	 * リソースの文字取得
	 * 　　strings.xml getString(R.string.moren)
	 * 
	 * @param resId
	 * @return
	 */
	public static String getString(int resId) {
		return MyApplication.getInstance().getResources().getString(resId);
	}

	/**
	 * ＵＲＬかを判断
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isNetUrl(String url) {
		if (isNotBlank(url)) {
			// Prefix check is case-sensitive.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				return true;
			}
		}
		return false;
	}
}
