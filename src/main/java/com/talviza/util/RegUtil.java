/*
 * Wraps the Jakarta ORO compilers and matchers for Perl5, AWK and Glob syntax behind one API,
 * picking the syntax by a type name matched case-insensitively against "Perl", "AWK" or "Glob".
 * Each instance builds one compiler and one matcher per syntax, stored at the index given by the
 * expression constants. The boolean options become column indices into the CASE_MASK and
 * SINGLE_MASK tables, which give the real compile flags for that syntax. contains gathers the
 * groups of every match and keeps the result so clear can empty it, while exactMatch and
 * normalMatch only test for a whole-input or a partial match.
 */
package com.talviza.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.oro.text.GlobCompiler;
import org.apache.oro.text.awk.AwkCompiler;
import org.apache.oro.text.awk.AwkMatcher;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * 正则表达式
 */
public final class RegUtil {

	/**
	 * Column index into CASE_MASK rather than a compile flag; CASE_INSENSITIVE's value 1 is also
	 * used as the flag itself.
	 */
	private static int CASE_SENSITIVE = 0;

	private static int CASE_INSENSITIVE = 1;

	/**
	 * Column index into SINGLE_MASK.
	 */
	private static int SINGLE_LINE = 0;

	private static int MULTI_LINE = 1;

	/**
	 * Row indices into the mask tables and the compiler and matcher arrays; they must follow the
	 * order of expressionType, because getSearchType returns a position in that array.
	 */
	private static int PERL5_EXPRESSION = 0;

	private static int AWK_EXPRESSION = 1;

	private static int GLOB_EXPRESSION = 2;

	/**
	 * Holds the list last returned by contains so that clear can empty it.
	 */
	private List tempList = null;

	/**
	 * 支持的表达式类型
	 */
	private static String[] expressionType = { "Perl", "AWK", "Glob" };

	/**
	 * One slot per syntax, indexed by the expression constants and filled in the constructor.
	 */
	private PatternCompiler[] compiler = new PatternCompiler[expressionType.length];

	private PatternMatcher[] matcher = new PatternMatcher[expressionType.length];

	/**
	 * For every syntax, column 0 (case sensitive) adds no flag and column 1 passes the value 1 as
	 * the flag.
	 */
	private static int[][] CASE_MASK = { { 0, CASE_INSENSITIVE },
			{ 0, CASE_INSENSITIVE }, { 0, CASE_INSENSITIVE } };

	/**
	 * Perl5 gets its single-line or multi-line mask, AWK gets only a multi-line mask (0 for single
	 * line), and Glob gets no line flag either way.
	 */
	private static int[][] SINGLE_MASK = { { Perl5Compiler.SINGLELINE_MASK,
			Perl5Compiler.MULTILINE_MASK }, { 0, AwkCompiler.MULTILINE_MASK },
			{ 0, 0 } };

	public RegUtil() {
		compiler[PERL5_EXPRESSION] = new Perl5Compiler();
		matcher[PERL5_EXPRESSION] = new Perl5Matcher();
		compiler[AWK_EXPRESSION] = new AwkCompiler();
		matcher[AWK_EXPRESSION] = new AwkMatcher();
		compiler[GLOB_EXPRESSION] = new GlobCompiler();
		// Glob has no matcher of its own and shares the Perl5 matcher, because GlobCompiler
		// produces Perl5 patterns.
		matcher[GLOB_EXPRESSION] = matcher[PERL5_EXPRESSION];
	}

	/**
	 * 取得inputString中所有与patternString的正则表达式匹配的结果
	 *
	 * @param patternString 正则表达式
	 * @param inputString 带有格式的字符串
	 * @param caseSensitive
	 *            匹配是区分大小写还是不区分大小写,true表示区分,false表示不区分
	 * @param singleLine
	 *            匹配是否使用单行模式 true为单行模式 false为多行模式
	 * @param searchType
	 *            表达式类型 包括 perl,awk,glob
	 * @return List<List<String>>
	 *         第0个元素为匹配的整个字符串 第1到n个元素为在正则表达式中括弧中的匹配结果 若有多个结果,则返回List
	 * @throws Exception
	 *             若patternString表达式语法错误 或者 searchType类型错误
	 */
	public List contains(String patternString, String inputString,
			boolean caseSensitive, boolean singleLine, String searchType)
			throws Exception {
		// Example: caseSensitive=false, singleLine=false and "perl" give indices 1, 1 and 0, so
		// the flags become 1 OR Perl5Compiler.MULTILINE_MASK.
		int caseMask = getCaseSensitive(caseSensitive);
		int single = getSingleLine(singleLine);
		// An unknown type name throws here, before anything is compiled.
		int exprChoice = getSearchType(searchType);

		caseMask = CASE_MASK[exprChoice][caseMask];
		single = SINGLE_MASK[exprChoice][single];

		Pattern pattern = compiler[exprChoice].compile(patternString, caseMask
				| single);
		// PatternMatcherInput keeps the current offset, so each contains call resumes after the
		// previous match, and the loop ends when no match is left.
		PatternMatcherInput input = new PatternMatcherInput(inputString);
		List list = new ArrayList();
		while (matcher[exprChoice].contains(input, pattern)) {
			MatchResult result = matcher[exprChoice].getMatch();
			List subList = new ArrayList();
			// groups() counts group 0, the whole match, so each inner list holds the full match
			// followed by the parenthesised groups.
			for (int i = 0; i < result.groups(); i++)
				subList.add(result.group(i));
			list.add(subList);
		}
		// The caller gets the same list object, so a later clear also empties the lists it already
		// holds.
		tempList = list;
		return list;
	}

	/**
	 * 清除contains方法中的内存占用
	 */
	public void clear() {
		if (tempList == null)
			return;
		// Inner lists are emptied first, then the outer list.
		for (int i = 0; i < tempList.size(); i++) {
			List subList = (List) tempList.get(i);
			subList.clear();
		}
		tempList.clear();
	}

	/**
	 * matches succeeds only when the whole input fits the pattern; no line flag is used, only the
	 * case flag.
	 */
	public boolean exactMatch(String patternString, String inputString,
			boolean caseSensitive, String searchType) throws Exception {
		int caseMask = getCaseSensitive(caseSensitive);
		int exprChoice = getSearchType(searchType);
		caseMask = CASE_MASK[exprChoice][caseMask];
		Pattern pattern = compiler[exprChoice].compile(patternString, caseMask);
		return matcher[exprChoice].matches(inputString, pattern);
	}

	public boolean normalMatch(String patternString, String inputString,
			boolean caseSensitive, String searchType) throws Exception {
		int caseMask = getCaseSensitive(caseSensitive);
		int exprChoice = getSearchType(searchType);
		caseMask = CASE_MASK[exprChoice][caseMask];
		Pattern pattern = compiler[exprChoice].compile(patternString, caseMask);
		// Succeeds when the pattern occurs anywhere in the input.
		return matcher[exprChoice].contains(inputString, pattern);
	}

	private int getSearchType(String typeName) throws Exception {
		for (int i = 0; i < expressionType.length; i++) {
			// A null typeName throws NullPointerException here.
			if (typeName.equalsIgnoreCase(expressionType[i]))
				return i;
		}
		throw new Exception("不存在的表达式类型 " + typeName);
	}

	private int getCaseSensitive(boolean caseSensitive) {
		if (caseSensitive)
			return CASE_SENSITIVE;
		else
			return CASE_INSENSITIVE;
	}

	private int getSingleLine(boolean singleLine) {
		if (singleLine)
			return SINGLE_LINE;
		else
			return MULTI_LINE;
	}

	/**
	 * Demo: finds "ex3" case-insensitively in multi-line mode, prints each match's groups under a
	 * separator line, then clears.
	 */
	public static void main(String[] args) throws Exception {
		RegUtil ru = new RegUtil();
		String pattern = "ex3";
		String input = "afa sex afas sex  afaf \nex\n3ex fasdfls\n fasdfls";
		List list = ru.contains(pattern, input, false, false, "perl");
		for (int i = 0; i < list.size(); i++) {
			Tool.showLine();
			Tool.showCollection((Collection) list
					.get(i));
		}
		ru.clear();
	}

	public List getMatchContent(String file, String pattern, int group)
			throws Exception {
		// Delegates to a RegFileProcessor built for this file and pattern.
		return new RegFileProcessor(file, pattern).getMatchedGroup(group);
	}

	public List getMatchContent(String file, String pattern) throws Exception {
		return new RegFileProcessor(file, pattern).getMatchedContent();
	}

	public String getMatchedGroup(String pattern, String line, int group)
			throws Exception {
		// Uses a fresh instance so this object's tempList is left alone; the match is Perl5,
		// case-insensitive and single-line. Example: pattern "(\d+)-(\d+)" on "a 12-34 b" with
		// group 2 returns "34". When there is no match it returns null, and a group index past the
		// last group throws IndexOutOfBoundsException.
		RegUtil ru = new RegUtil();
		try {
			List list = ru.contains(pattern, line, false, true, "perl");
			if (list.size() > 0) {
				List firstList = (List) list.get(0);
				return firstList.get(group).toString();
			} else {
				return null;
			}
		} finally {
			if (ru != null) {
				ru.clear();
			}
		}
	}

	public String getMatchedContent(String pattern, String line)
			throws Exception {
		// Group 0 is the whole first match.
		return getMatchedGroup(pattern, line, 0);
	}
}
