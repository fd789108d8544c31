/*
 * Extracts the text inside each non-nested pair of parentheses or angle brackets in a string, in
 * order and without the brackets. Only these two pairs are handled; any other pair of symbols
 * returns null.
 */
package com.zenravik.relation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BracketSplitter {
	public String[] splitBetween(String src, String openSymbol, String closeSymbol) {
		List<String> result = new ArrayList<String>();
		List<String> result2 = new ArrayList<String>();

		if (openSymbol == "(" && closeSymbol == ")") {
			// Matches an opening bracket and then any run without a closing bracket, so "a(x)(y)"
			// yields x and then y, and nested brackets are not paired.
			Pattern pat = Pattern.compile("(\\([^\\)]*\\))");
			Matcher mth = pat.matcher(src);
			while (mth.find()) {
				result.add(mth.group().substring(1, mth.group().length() - 1));
			}
			String[] tmp = new String[result.size()];
			for (int i = 0; i < result.size(); i++) {
				tmp[i] = result.get(i);
			}

			return tmp;
		} else if (openSymbol == "<" && closeSymbol == ">") {
			Pattern pat = Pattern.compile("(\\<[^\\>]*\\>)");
			Matcher mth = pat.matcher(src);
			while (mth.find()) {
				result2.add(mth.group().substring(1, mth.group().length() - 1));
			}
			String[] tmp2 = new String[result2.size()];
			for (int i = 0; i < result2.size(); i++) {
				tmp2[i] = result2.get(i);
			}

			return tmp2;

		}
		return null;
	}
}
