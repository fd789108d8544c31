/*
 * Handles every key of the relation calculator. Each relation key moves the current target one
 * step further along a kinship chain using relation-table entries, back undoes one step, AC
 * resets, and 互查 computes the reverse answer: what the target calls the starting person. Four
 * parallel lists record the chain: selectedNames holds display names, path holds the reverse
 * relation of each step, level holds the sex side of each step after a leading -1, and pathstack
 * holds the result after each step. The input text, result text, current target and table are
 * static fields of RelationCalView, which this class reads and writes directly.
 */
package com.zenravik.relation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.Hashtable;

class ButtonListener implements View.OnClickListener {

  BracketSplitter parser = new BracketSplitter();
  /**
   * Display names of the pressed relation keys, in order; the input line is rebuilt from them as 我
   * followed by 的 and each name.
   */
  ArrayList<String> selectedNames = new ArrayList<String>();
  private Context context;
  /**
   * 1 while the 互查 answer is showing, 0 otherwise; toggled by 互查 and cleared by back and by any
   * relation key.
   */
  private int iscalme = 0;
  /**
   * Maps each key character to its display name; it is refilled on every click, and the repeated
   * puts overwrite the same ten entries.
   */
  Hashtable<String, String> map = new Hashtable<String, String>();

  public ButtonListener(Context context) {
    super();
    this.context = context;
    // Seeds level with -1 so level stays one entry longer than path; AC and back put this seed
    // back whenever they clear the lists.
    level.add(-1);
  }

  private boolean isSameSex(String str) {
    String sameSex = context.getString(R.string.same_sex);
    return str.equals(sameSex);
  }

  private boolean isTooFar(String str) {
    String tooFar = context.getString(R.string.tips_too_fra);
    return str.equals(tooFar);
  }

  /**
   * Gives what the person before a step can be to the person reached by it, male form first:
   * pressing 父 records 儿/女, because the previous person is the father's son or daughter. Unknown
   * keys give an empty string, which findRelationPart turns into the too-far text.
   */
  String reverseRelation(String str, int l) {
    if (str.equals("父")) {
      return "儿/女";
    } else if (str.equals("母")) {
      return "儿/女";
    } else if (str.equals("兄")) {
      return "弟/妹";
    } else if (str.equals("弟")) {
      return "兄/姐";
    } else if (str.equals("姐")) {
      return "弟/妹";
    } else if (str.equals("妹")) {
      return "兄/姐";
    } else if (str.equals("夫")) {
      return "妻";
    } else if (str.equals("妻")) {
      return "夫";
    } else if (str.equals("儿")) {
      return "父/母";
    } else if (str.equals("女")) {
      return "父/母";
    } else {
      return "";
    }
  }

  /**
   * Looks up tag's table entry and picks one of its parenthesized parts by a fixed position per
   * key (父 0, 母 1, 兄 2, 弟 3, 姐 4, 妹 5, 夫 6, 妻 7, 儿 8, 女 9), then drops that part's first two
   * characters. An entry with fewer parts than the index throws ArrayIndexOutOfBoundsException; a
   * missing entry or an unknown key gives the too-far text.
   */
  String findRelationPart(String tag, String oldr) {
    String tmpr = RelationCalView.relationTable.get(tag);
    if (tmpr != null) {
      String[] result2 = parser.splitBetween(tmpr, "(", ")");
      if (oldr.equals("父")) {
        return result2[0].substring(2);
      } else if (oldr.equals("母")) {
        return result2[1].substring(2);
      } else if (oldr.equals("兄")) {
        return result2[2].substring(2);
      } else if (oldr.equals("弟")) {
        return result2[3].substring(2);
      } else if (oldr.equals("姐")) {
        return result2[4].substring(2);
      } else if (oldr.equals("妹")) {
        return result2[5].substring(2);
      } else if (oldr.equals("夫")) {
        return result2[6].substring(2);
      } else if (oldr.equals("妻")) {
        return result2[7].substring(2);
      } else if (oldr.equals("儿")) {
        return result2[8].substring(2);
      } else if (oldr.equals("女")) {
        return result2[9].substring(2);
      } else {
        return context.getString(R.string.tips_too_fra);
      }

    } else {
      return context.getString(R.string.tips_too_fra);
    }

  }

  /**
   * Answers 互查 by walking path from index l down to 0, starting with tag 我. At each index it
   * applies that step's reverse relation to the current tag through findRelationPart, then
   * recurses with l-1. Because level is one entry ahead of path, level.get(l) is the side recorded
   * for step l-1, which is the sex of the person this step starts from. That side decides which
   * half of a two-form entry such as 儿/女 applies.
   */
  String resolveRelation(String tag, int l) {
    String oldr = path.get(l);
    int lev = level.get(l);
    String tooFar = context.getString(R.string.tips_too_fra);
    // Too-far and same-sex texts pass through unchanged, so one failed lookup ends its branch of
    // the recursion.
    if (isTooFar(tag)) {
      return tag;
    } else if (isSameSex(tag)) {
      return tag;
    }
    String result = "";
    // At index 0 the starting person's sex is unknown, so every form is resolved; for example, 儿/女
    // gives two answers joined by '/'.
    if (l == 0) {
      String[] tmp;
      if (oldr.contains("/")) {
        tmp = oldr.split("/");
      } else {
        tmp = new String[]{oldr};
      }

      for (int i = 0; i < tmp.length; i++) {
        result += findRelationPart(tag, tmp[i]);
        result += "/";
      }
      // Each part was followed by '/', so dropping one character removes only the final separator.
      result = result.substring(0, result.length() - 1);
      return result;
    }
    if (oldr.contains("/")) {
      int pos = oldr.indexOf("/");
      String old1 = oldr.substring(0, pos);
      String old2 = oldr.substring(pos + 1);
      String tmpr1 = findRelationPart(tag, old1);
      String tmpr2 = findRelationPart(tag, old2);
      // The step is too far only when both forms fail; a single failed form is carried into the
      // recursion, where the early return passes it through.
      if (tmpr1.equals(tooFar) && tmpr2.equals(tooFar)) {
        return tmpr2;
      }

      // Side 0 (male) keeps the first form and side 1 (female) the second; any other value, such
      // as -1 after a too-far step, resolves both. Pressing 父 twice gives path [儿/女, 儿/女] and
      // level [-1, 0, 0], so index 1 takes only the 儿 form because the father is male.
      if (lev == 0) {
        String[] tmpr1r;
        if (tmpr1.contains("/")) {
          tmpr1r = tmpr1.split("/");
        } else {
          tmpr1r = new String[]{tmpr1};
        }
        for (int i = 0; i < tmpr1r.length; i++) {
          result += resolveRelation(tmpr1r[i], l - 1);
          result += "/";
        }
        result = result.substring(0, result.length() - 1);
      } else if (lev == 1) {
        String[] tmpr2r;
        if (tmpr2.contains("/")) {
          tmpr2r = tmpr2.split("/");
        } else {
          tmpr2r = new String[]{tmpr2};
        }
        for (int i = 0; i < tmpr2r.length; i++) {
          result += resolveRelation(tmpr2r[i], l - 1);
          result += "/";
        }
        result = result.substring(0, result.length() - 1);
      } else {
        String[] tmpr1r;
        if (tmpr1.contains("/")) {
          tmpr1r = tmpr1.split("/");
        } else {
          tmpr1r = new String[]{tmpr1};
        }
        for (int i = 0; i < tmpr1r.length; i++) {
          result += resolveRelation(tmpr1r[i], l - 1);
          result += "/";
        }
        String[] tmpr2r;
        if (tmpr2.contains("/")) {
          tmpr2r = tmpr2.split("/");
        } else {
          tmpr2r = new String[]{tmpr2};
        }
        for (int i = 0; i < tmpr2r.length; i++) {
          result += resolveRelation(tmpr2r[i], l - 1);
          result += "/";
        }
        result = result.substring(0, result.length() - 1);
      }

    } else {
      // Single-form entries such as 夫 or 妻 need one lookup; a too-far result stops here instead of
      // recursing.
      String tmpr = findRelationPart(tag, oldr);
      if (tmpr.equals(tooFar)) {
        return tmpr;
      }
      tag = findRelationPart(tag, oldr);
      try {
        result = resolveRelation(tag, l - 1);
      } catch (Throwable ex) {
        throw ex;
      }
    }

    return result;
  }

  /**
   * Applies key str to every '/'-separated alternative of the current target, using the same part
   * positions as findRelationPart, and joins the answers with '/'. A part already contained in the
   * result text is not appended again, though its '/' still is. A target alternative missing from
   * the table makes the whole answer the too-far text.
   */
  String collectRelations(String str) {
    String result = "";
    String tmp;
    String[] tmpres;
    if (RelationCalView.currentTarget.contains("/")) {
      tmpres = RelationCalView.currentTarget.split("/");
    } else {
      tmpres = new String[]{RelationCalView.currentTarget};
    }
    for (int i = 0; i < tmpres.length; i++) {
      tmp = tmpres[i];
      tmp = RelationCalView.relationTable.get(tmp);

      if (tmp == null) {
        return context.getString(R.string.tips_too_fra);
      }
      String[] result2 = parser.splitBetween(tmp, "(", ")");
      if (str.equals("父")) {
        if (!result.contains(result2[0].substring(2))) {
          result += result2[0].substring(2);
        }
      } else if (str.equals("母")) {
        if (!result.contains(result2[1].substring(2))) {
          result += result2[1].substring(2);
        }
      } else if (str.equals("兄")) {
        if (!result.contains(result2[2].substring(2))) {
          result += result2[2].substring(2);
        }
      } else if (str.equals("弟")) {
        if (!result.contains(result2[3].substring(2))) {
          result += result2[3].substring(2);
        }
      } else if (str.equals("姐")) {
        if (!result.contains(result2[4].substring(2))) {
          result += result2[4].substring(2);
        }
      } else if (str.equals("妹")) {
        if (!result.contains(result2[5].substring(2))) {
          result += result2[5].substring(2);
        }
      } else if (str.equals("夫")) {
        if (!result.contains(result2[6].substring(2))) {
          result += result2[6].substring(2);
        }
      } else if (str.equals("妻")) {
        if (!result.contains(result2[7].substring(2))) {
          result += result2[7].substring(2);
        }
      } else if (str.equals("儿")) {
        if (!result.contains(result2[8].substring(2))) {
          result += result2[8].substring(2);
        }
      } else if (str.equals("女")) {
        if (!result.contains(result2[9].substring(2))) {
          result += result2[9].substring(2);
        }
      } else {
        // An unknown key adds the too-far text only when nothing has been collected yet.
        if (TextUtils.isEmpty(result)) {
          result += context.getString(R.string.tips_too_fra);
        }
      }

      result += "/";
    }
    // Strips every trailing '/', including the extras left by skipped duplicates; for example,
    // "A//" becomes "A".
    while (result.charAt(result.length() - 1) == '/') {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }

  // 0 for a male relative, 1 for a female one
  int sideOf(String tag) {

    // Keys outside the ten give 0, the same as male keys.
    if (tag.equals("父")) {

      return 0;
    } else if (tag.equals("母")) {
      return 1;
    } else if (tag.equals("兄")) {
      return 0;
    } else if (tag.equals("弟")) {
      return 0;
    } else if (tag.equals("姐")) {
      return 1;
    } else if (tag.equals("妹")) {
      return 1;
    } else if (tag.equals("夫")) {
      return 0;
    } else if (tag.equals("妻")) {
      return 1;
    } else if (tag.equals("儿")) {
      return 0;
    } else if (tag.equals("女")) {
      return 1;
    } else {
      return 0;
    }

  }

  /**
   * Reverse relation of each step, from reverseRelation; resolveRelation reads it for 互查.
   */
  ArrayList<String> path = new ArrayList<String>();
  /**
   * Result text after each step; back restores the target from the new last entry after popping.
   */
  ArrayList<String> pathstack = new ArrayList<String>();
  /**
   * Sex side of each step from sideOf, or -1 for too-far and same-sex steps, after the
   * constructor's leading -1.
   */
  ArrayList<Integer> level = new ArrayList<Integer>();

  @Override
  public void onClick(View v) {
    map.put("父", "爸爸");
    map.put("母", "妈妈");
    map.put("兄", "哥哥");
    map.put("弟", "弟弟");
    map.put("姐", "姐姐");
    map.put("妹", "妹妹");
    map.put("夫", "丈夫");
    map.put("妻", "妻子");
    map.put("儿", "儿子");
    map.put("女", "女儿");
    String oldstr;
    String newstr = ((CalKxButton) v).getText().toString();
    // AC restores the start state: target 我, all lists cleared with level reseeded, result hidden
    // and keys unlocked.
    if (newstr.equals("AC")) {
      RelationCalView.unlockButtons();
      RelationCalView.currentTarget = "我";
      RelationCalView.pendingReset = true;
      selectedNames.clear();
      path.clear();
      pathstack.clear();
      level.clear();
      level.add(-1);
      RelationCalView.inputView.setText("我");
      RelationCalView.resultView.setText("我");
      RelationCalView.resultView.setVisibility(View.GONE);
    } else if (newstr.equals("=")) {
      RelationCalView.pendingReset = true;
      RelationCalView.resultView.setText(RelationCalView.currentTarget);
      return;
    } else if (newstr.equals("←")) {
      RelationCalView.unlockButtons();
      iscalme = 0;
      String tag = RelationCalView.inputView.getText().toString();
      // An empty input or 我 triggers a full reset; the pathstack checks below then see empty lists
      // and show 我 again.
      if (TextUtils.isEmpty(tag) || tag.equals("我")) {
        selectedNames.clear();
        path.clear();
        pathstack.clear();
        level.clear();
        level.add(-1);
        RelationCalView.currentTarget = "我";
        RelationCalView.pendingReset = true;
        RelationCalView.inputView.setText("我");
        RelationCalView.resultView.setText("我");
        RelationCalView.resultView.setVisibility(View.GONE);
      }

      if (pathstack.isEmpty()) {
        if (selectedNames.isEmpty()) {
          RelationCalView.currentTarget = "我";
        } else {
          selectedNames.clear();
          RelationCalView.currentTarget = "我";
        }
        RelationCalView.inputView.setText("我");
        RelationCalView.resultView.setText("我");
        RelationCalView.resultView.setVisibility(View.GONE);

      } else if (pathstack.size() == 1) {
        pathstack.clear();
        selectedNames.clear();
        path.clear();
        level.clear();
        level.add(-1);
        RelationCalView.currentTarget = "我";
        RelationCalView.inputView.setText("我");
        RelationCalView.resultView.setText("我");
        RelationCalView.resultView.setVisibility(View.GONE);
      } else {
        // Pops the last entry of all four lists together so they stay aligned, then rebuilds the
        // input line from the remaining names.
        pathstack.remove(pathstack.size() - 1);
        level.remove(level.size() - 1);
        RelationCalView.currentTarget = pathstack.get(pathstack.size() - 1);
        selectedNames.remove(selectedNames.size() - 1);
        path.remove(path.size() - 1);
        RelationCalView.inputView.setText(RelationCalView.inputView.getText() + "的" + map.get(newstr));
        RelationCalView.inputView.setText("我");
        for (int i = 0; i < selectedNames.size(); i++) {
          RelationCalView.inputView
              .setText(RelationCalView.inputView.getText() + "的" + selectedNames.get(i));
        }
        RelationCalView.resultView.setText(pathstack.get(pathstack.size() - 1));
        RelationCalView.resultView.setVisibility(View.VISIBLE);

      }

      String result = RelationCalView.resultView.getText().toString();
      String tooFar = context.getString(R.string.tips_too_fra);
      String sameSex = context.getString(R.string.same_sex);
      // The keys were unlocked at the top, so they are locked again when the step now shown had
      // ended in too-far or same-sex.
      if (result.equals(tooFar) || result.equals(sameSex)) {
        RelationCalView.lockButtons();
      }
      return;
    } else if (newstr.equals("互查")) {
      oldstr = RelationCalView.inputView.getText().toString();
      if (oldstr.equals("我")) {
        return;
      }

      String result = RelationCalView.resultView.getText().toString();

      // Each press flips between the reverse answer and the normal view.
      if (iscalme == 0) {
        iscalme = 1;
      } else {
        iscalme = 0;
      }
      if (iscalme == 1) {
        // path.size()-1 starts resolution at the last step and walks back to the first.
        String result2 = resolveRelation("我", path.size() - 1);
        String[] reses;
        if (result2.contains("/")) {
          reses = result2.split("/");
        } else {
          reses = new String[]{result2};
        }
        result2 = "";
        // Drops repeated forms; the check works on text, so a form that is a substring of one
        // already kept is also dropped.
        for (int i = 0; i < reses.length; i++) {
          if (!result2.contains(reses[i])) {
            result2 += reses[i] + "/";
          }
          if (isTooFar(reses[i]) && TextUtils.isEmpty(result2)) {
            result2 += reses[i] + "/";
            break;
          }
        }
        result2 = result2.substring(0, result2.length() - 1);
        RelationCalView.inputView.setText(context.getString(R.string.callme));
        RelationCalView.resultView.setText(result2);
        RelationCalView.resultView.setVisibility(View.VISIBLE);
      } else {

        // Leaving 互查 restores the target and rebuilds the input chain from selectedNames.
        RelationCalView.resultView.setText(RelationCalView.currentTarget);
        RelationCalView.inputView.setText("我");
        for (int i = 0; i < selectedNames.size(); i++) {
          RelationCalView.inputView.append("的" + selectedNames.get(i));
        }
      }

      return;
    } else {
      // While 互查 was showing, the input holds the call-me label, so the chain is rebuilt before
      // the new step is appended.
      if (iscalme == 1) {
        RelationCalView.inputView.setText("我");
        for (int i = 0; i < selectedNames.size(); i++) {
          RelationCalView.inputView.append("的" + selectedNames.get(i));
        }
      }
      iscalme = 0;
      RelationCalView.inputView.setText(RelationCalView.inputView.getText() + "的" + map.get(newstr));
      String tag = collectRelations(newstr);
      // A too-far or same-sex step is still recorded in all four lists, with side -1, so back can
      // undo it; all relation keys and 互查 are then locked.
      if (isTooFar(tag)) {
        selectedNames.add(map.get(newstr));
        level.add(-1);
        path.add(reverseRelation(newstr, -1));
        RelationCalView.currentTarget = context.getString(R.string.tips_too_fra);
        pathstack.add(RelationCalView.currentTarget);
        RelationCalView.resultView
            .setText(context.getString(R.string.tips_too_fra));
        RelationCalView.lockButtons();
        return;
      } else if (isSameSex(tag)) {
        selectedNames.add(map.get(newstr));
        level.add(-1);
        path.add(reverseRelation(newstr, -1));
        RelationCalView.currentTarget = context.getString(R.string.same_sex);
        pathstack.add(RelationCalView.currentTarget);
        RelationCalView.resultView
            .setText(context.getString(R.string.same_sex));
        RelationCalView.lockButtons();
        return;
      }
      // Repeats the call above; the result is split, repeated forms are removed, and the trailing
      // '/' is dropped.
      tag = collectRelations(newstr);
      String[] tmprs = tag.split("/");
      tag = "";
      for (int i = 0; i < tmprs.length; i++) {
        if (!tag.contains(tmprs[i])) {
          tag += tmprs[i] + "/";
        }
        if (isTooFar(tmprs[i]) && TextUtils.isEmpty(tag)) {
          tag += tmprs[i] + "/";
          break;
        }

      }
      tag = tag.substring(0, tag.length() - 1);
      RelationCalView.currentTarget = tag;
      // With several alternatives, too-far entries are removed; for example, A/T/B, where T is the
      // too-far text, becomes A/B.
      if (RelationCalView.currentTarget.contains("/")) {
        if (RelationCalView.currentTarget.contains(context.getString(R.string.tips_too_fra))) {
          RelationCalView.currentTarget = RelationCalView.currentTarget
              .replaceAll(context.getString(R.string.tips_too_fra) + "/", "");
          RelationCalView.currentTarget = RelationCalView.currentTarget.replaceAll(context.getString(R.string.tips_too_fra), "");
        }
      }
      // Records the step in all four lists so they stay the same length and back can pop them
      // together.
      selectedNames.add(map.get(newstr));
      level.add(sideOf(newstr));
      path.add(reverseRelation(newstr, sideOf(newstr)));
      pathstack.add(RelationCalView.currentTarget);
      RelationCalView.resultView.setText(RelationCalView.currentTarget);
      RelationCalView.resultView.setVisibility(View.VISIBLE);
      RelationCalView.pendingReset = true;
      // After seven steps the relation keys lock, leaving back and AC as the way out.
      if (selectedNames.size() >= 7) {
        RelationCalView.lockButtons();
      }
      return;
    }

  }
}
