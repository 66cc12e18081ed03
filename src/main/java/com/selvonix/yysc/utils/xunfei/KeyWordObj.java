/*
 * Turns a recognised voice command into a DistinguishObj by cutting the text at fixed keyword
 * markers, then rewrites fields of that object with substitution rules. strToObj chooses a branch
 * by the keyword the text starts with, or else by the first of ZL, JS or JG it contains. Each
 * branch assigns the text between successive markers to seller, batch, product, weight, count and
 * price, in that fixed order. conversionData groups VoiceConversionData rules by conversionType
 * and applies them field by field before handing the object to hzToAlbsz, while replaceGJZ applies
 * the TYPE4 rules to a whole string. All methods share only the static keyword strings.
 */
package com.selvonix.yysc.utils.xunfei;

import android.text.TextUtils;

import com.selvonix.yysc.bean.VoiceConversionListBean;
import com.selvonix.yysc.enums.ConversionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyWordObj {
    /**
     * Delimiters for strToObj, matched as exact substrings anywhere in the text; the one-character
     * DE and DI also split names that happen to contain those characters.
     */
    public static String XZMJ = "选择";
    public static String DE = "的";
    public static String DI = "第";
    public static String PC = "批次";
    public static String ZL = "重量";
    public static String JS = "件数";
    public static String JG = "价格";

    /**
     * Builds a new mutable list on each call, so a caller editing it does not change the
     * constants; the order is XZMJ, DI, PC, ZL, JS, JG, DE.
     */
    public static List<String> keyWordList() {
        List<String> keyWordList = new ArrayList<>();
        keyWordList.add(XZMJ);
        keyWordList.add(DI);
        keyWordList.add(PC);
        keyWordList.add(ZL);
        keyWordList.add(JS);
        keyWordList.add(JG);
        keyWordList.add(DE);
        return keyWordList;
    }

    /**
     * 字符串换成language所对应的对象
     *
     */
    public static DistinguishObj strToObj(String input) {
        // Fields for markers that never appear stay null, and a null input throws at the first
        // startsWith. The startsWith branches are tried before the contains fallbacks, so text
        // beginning with a keyword never reaches the fallbacks.
        DistinguishObj languageObj = new DistinguishObj();
        // Example: "选择东区第3批次白菜重量10件数5价格2" leaves "东区第3批次白菜重量10件数5价格2", giving seller "东区", batch
        // "3", product "白菜", weight "10", number "5" and price "2".
        if (input.startsWith(XZMJ)){//以选择开头
            String str = input.substring(XZMJ.length());
            if (str.contains(DI)){
                // Everything between the leading keyword and the first "第" is the seller; if the text
                // after "第" has no "批次", all of it becomes the batch number.
                languageObj.sellerName = str.substring(0,str.indexOf(DI));
                str = str.substring(str.indexOf(DI)+DI.length());
                languageObj.batchNo = str.contains(PC) ? str.substring(0,str.indexOf(PC)) : str;
                // With no PC marker, str becomes "", so both later tests fail and productName ends
                // up as "" at the innermost else rather than null.
                str = str.contains(PC) ? str.substring(str.indexOf(PC)+PC.length()) : "";
                // The markers are consumed in a fixed order: product before ZL, weight before JS,
                // number before JG. If JS comes before ZL, the ZL split still runs first, so the
                // JS text stays inside productName.
                if (str.contains(ZL)){
                    languageObj.productName = str.substring(0,str.indexOf(ZL));
                    str = str.substring(str.indexOf(ZL)+ZL.length());
                    if (str.contains(JS)){
                        // Weight is the text between ZL and JS; when JS is absent, weight runs up
                        // to JG or to the end, as handled in the else below.
                        languageObj.weight = str.substring(0,str.indexOf(JS));
                        str = str.substring(str.indexOf(JS)+JS.length());
                        if (str.contains(JG)){
                            languageObj.number = str.substring(0,str.indexOf(JG));
                            languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                        }
                        else {
                            languageObj.number = str;
                        }
                    }
                    else {
                        if (str.contains(JG)){
                            languageObj.weight = str.substring(0,str.indexOf(JG));
                            languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                        }
                        else {
                            languageObj.weight = str;
                        }
                    }
                }
                else {
                    if (str.contains(JS)){
                        languageObj.productName = str.substring(0,str.indexOf(JS));
                        str = str.substring(str.indexOf(JS)+JS.length());
                        if (str.contains(JG)){
                            languageObj.number = str.substring(0,str.indexOf(JG));
                            languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                        }
                        else {
                            languageObj.number = str;
                        }
                    }
                    else {
                        languageObj.productName = str;
                    }
                }
            }
            else {
                // With the keyword values as declared, XZMJ holds no DE, so testing input here
                // gives the same answer as testing str.
                if (input.contains(DE)){
                    // Without DI, DE separates seller from product and no batch is set;
                    // "选择东区的白菜件数5" gives seller "东区", product "白菜" and number "5".
                    languageObj.sellerName = str.substring(0,str.indexOf(DE));
                    str = str.substring(str.indexOf(DE)+DE.length());
                    if (str.contains(ZL)){
                        languageObj.productName = str.substring(0,str.indexOf(ZL));
                        str = str.substring(str.indexOf(ZL)+ZL.length());
                        if (str.contains(JS)){
                            languageObj.weight = str.substring(0,str.indexOf(JS));
                            str = str.substring(str.indexOf(JS)+JS.length());
                            if (str.contains(JG)){
                                languageObj.number = str.substring(0,str.indexOf(JG));
                                languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                            }
                            else {
                                languageObj.number = str;
                            }
                        }
                        else {
                            if (str.contains(JG)){
                                languageObj.weight = str.substring(0,str.indexOf(JG));
                                languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                            }
                            else {
                                languageObj.weight = str;
                            }
                        }
                    }
                    else {
                        if (str.contains(JS)){
                            languageObj.productName = str.substring(0,str.indexOf(JS));
                            str = str.substring(str.indexOf(JS)+JS.length());
                            if (str.contains(JG)){
                                languageObj.number = str.substring(0,str.indexOf(JG));
                                languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                            }
                            else {
                                languageObj.number = str;
                            }
                        }
                        else {
                            languageObj.productName = str;
                        }
                    }
                }
                else {
                    // With neither DI nor DE, the whole remainder is taken as the seller, so
                    // "选择东区" sets only sellerName to "东区".
                    languageObj.sellerName = str;
                }
            }
        }
        else if (input.startsWith(DI)){
            // input starts with "第", so indexOf is 0 and this strips the prefix; with no "批次"
            // the whole remainder becomes the batch number.
            String str = input.substring(input.indexOf(DI)+DI.length());
            languageObj.batchNo = str.contains(PC) ? str.substring(0,str.indexOf(PC)) : str;
            // As in the XZMJ path, a missing PC makes str empty, so productName becomes "" instead
            // of staying null.
            str = str.contains(PC) ? str.substring(str.indexOf(PC)+PC.length()) : "";
            if (str.contains(ZL)){
                languageObj.productName = str.substring(0,str.indexOf(ZL));
                str = str.substring(str.indexOf(ZL)+ZL.length());
                if (str.contains(JS)){
                    languageObj.weight = str.substring(0,str.indexOf(JS));
                    str = str.substring(str.indexOf(JS)+JS.length());
                    if (str.contains(JG)){
                        languageObj.number = str.substring(0,str.indexOf(JG));
                        languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                    }
                    else {
                        languageObj.number = str;
                    }
                }
                else {
                    if (str.contains(JG)){
                        languageObj.weight = str.substring(0,str.indexOf(JG));
                        languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                    }
                    else {
                        languageObj.weight = str;
                    }
                }
            }
            else {
                if (str.contains(JS)){
                    languageObj.productName = str.substring(0,str.indexOf(JS));
                    str = str.substring(str.indexOf(JS)+JS.length());
                    if (str.contains(JG)){
                        languageObj.number = str.substring(0,str.indexOf(JG));
                        languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                    }
                    else {
                        languageObj.number = str;
                    }
                }
                else {
                    languageObj.productName = str;
                }
            }
        }
        else if (input.startsWith(ZL)){
            // Text opening with ZL has no seller, batch or product; "重量10价格2" gives weight "10"
            // and price "2", while "重量10" puts all of "10" in weight.
            String str = input.substring(input.indexOf(ZL)+ZL.length());
            if (str.contains(JS)){
                languageObj.weight = str.substring(0,str.indexOf(JS));
                str = str.substring(str.indexOf(JS)+JS.length());
                if (str.contains(JG)){
                    languageObj.number = str.substring(0,str.indexOf(JG));
                    languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                }
                else {
                    languageObj.number = str;
                }
            }
            else {
                if (str.contains(JG)){
                    languageObj.weight = str.substring(0,str.indexOf(JG));
                    languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                }
                else {
                    languageObj.weight = str;
                }
            }
        }
        else if (input.startsWith(JS)){
            // A leading JS yields only number and price; without JG the rest of the text is the
            // number.
            String str = input.substring(input.indexOf(JS)+JS.length());
            if (str.contains(JG)){
                languageObj.number = str.substring(0,str.indexOf(JG));
                languageObj.price = str.substring(str.indexOf(JG)+JG.length());
            }
            else {
                languageObj.number = str;
            }
        }
        else if (input.startsWith(JG)){
            // Everything after the leading JG is the price, including any other keywords it
            // contains.
            String str = input.substring(input.indexOf(JG)+JG.length());
            languageObj.price = str;
        }
        else if (input.contains(ZL)){
            // Reached only when no keyword starts the text, so the leading part is the product;
            // XZMJ, DI or DE inside it are not treated as markers. "白菜重量10" gives product "白菜" and
            // weight "10".
            String str = input.substring(0,input.indexOf(ZL));
            languageObj.productName = str;
            str = input.substring(input.indexOf(ZL)+ZL.length());
            if (str.contains(JS)){
                languageObj.weight = str.substring(0,str.indexOf(JS));
                str = str.substring(str.indexOf(JS)+JS.length());
                if (str.contains(JG)){
                    languageObj.number = str.substring(0,str.indexOf(JG));
                    languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                }
                else {
                    languageObj.number = str;
                }
            }
            else {
                if (str.contains(JG)){
                    languageObj.weight = str.substring(0,str.indexOf(JG));
                    languageObj.price = str.substring(str.indexOf(JG)+JG.length());
                }
                else {
                    languageObj.weight = str;
                }
            }
        }
        else if (input.contains(JS)){
            // No ZL present: product runs up to JS, and number and price follow as in the other
            // branches.
            String str = input.substring(0,input.indexOf(JS));
            languageObj.productName = str;
            str = input.substring(input.indexOf(JS)+JS.length());
            if (str.contains(JG)){
                languageObj.number = str.substring(0,str.indexOf(JG));
                languageObj.price = str.substring(str.indexOf(JG)+JG.length());
            }
            else {
                languageObj.number = str;
            }
        }
        else if (input.contains(JG)){
            // Only JG is present: the text before it is the product and the text after it is the
            // price.
            String str = input.substring(0,input.indexOf(JG));
            languageObj.productName = str;
            str = input.substring(input.indexOf(JG)+JG.length());
            languageObj.price = str;
        }
        else languageObj.productName = input;
        return languageObj;
    }

    /**
     * 转换
     *
     */
    public static DistinguishObj conversionData(List<VoiceConversionListBean.VoiceConversionData> voiceConversionData,DistinguishObj languageObj){
        // The passed object is changed in place and the same instance is returned. A null or empty
        // rule list skips every rewrite but still goes through hzToAlbsz.
        if (voiceConversionData != null && voiceConversionData.size() > 0){
            List<VoiceConversionListBean.VoiceConversionData> productList = new ArrayList<>();
            List<VoiceConversionListBean.VoiceConversionData> sellerNameList = new ArrayList<>();
            List<VoiceConversionListBean.VoiceConversionData> keywordsList = new ArrayList<>();
            // Rules are sorted by comparing conversionType with each enum's getType value; rules
            // matching none of TYPE1, TYPE2 or TYPE3, such as TYPE4, are ignored here.
            for (VoiceConversionListBean.VoiceConversionData data : voiceConversionData){
                if (data.conversionType == ConversionType.TYPE1.getType()){
                    productList.add(data);
                }
                if (data.conversionType == ConversionType.TYPE2.getType()){
                    sellerNameList.add(data);
                }
                if (data.conversionType == ConversionType.TYPE3.getType()){
                    keywordsList.add(data);
                }
            }

            // productName is rewritten with the TYPE3 rules. Each contentBeforeConversion is split
            // on the full-width comma into alternatives, and every alternative is replaced by
            // contentAfterConversion; for example, a rule "大白，白菜心" → "白菜" turns "大白" into "白菜".
            // Rules run in list order, so later rules see earlier results.
            if (!TextUtils.isEmpty(languageObj.productName) && keywordsList.size() > 0){
                for (VoiceConversionListBean.VoiceConversionData data : keywordsList){
                    List<String> productArr = Arrays.asList(data.contentBeforeConversion.split("，"));
                    for (String name : productArr){
                        // replaceAll treats name as a regular expression and the replacement as a
                        // pattern in which $ and backslash are special, so rule text holding such
                        // characters does not match literally.
                        languageObj.productName = languageObj.productName.replaceAll(name, data.contentAfterConversion);
                    }
                }
            }

            // sellerName is rewritten the same way, using the TYPE2 rules.
            if (!TextUtils.isEmpty(languageObj.sellerName) && sellerNameList.size() > 0){
                for (VoiceConversionListBean.VoiceConversionData data : sellerNameList){
                    List<String> sellerNameArr = Arrays.asList(data.contentBeforeConversion.split("，"));
                    for (String name : sellerNameArr){
                        languageObj.sellerName = languageObj.sellerName.replaceAll(name, data.contentAfterConversion);
                    }
                }
            }

            // Weight, number and price are all rewritten with the TYPE1 rules, each with the same
            // comma split and regex replacement.
            if (!TextUtils.isEmpty(languageObj.weight) && productList.size() > 0){
                for (VoiceConversionListBean.VoiceConversionData data : productList){
                    List<String> productArr = Arrays.asList(data.contentBeforeConversion.split("，"));
                    for (String name : productArr){
                        languageObj.weight = languageObj.weight.replaceAll(name, data.contentAfterConversion);
                    }
                }
            }

            if (!TextUtils.isEmpty(languageObj.number) && productList.size() > 0){
                for (VoiceConversionListBean.VoiceConversionData data : productList){
                    List<String> productArr = Arrays.asList(data.contentBeforeConversion.split("，"));
                    for (String name : productArr){
                        languageObj.number = languageObj.number.replaceAll(name, data.contentAfterConversion);
                    }
                }
            }

            if (!TextUtils.isEmpty(languageObj.price) && productList.size() > 0){
                for (VoiceConversionListBean.VoiceConversionData data : productList){
                    List<String> productArr = Arrays.asList(data.contentBeforeConversion.split("，"));
                    for (String name : productArr){
                        languageObj.price = languageObj.price.replaceAll(name, data.contentAfterConversion);
                    }
                }
            }
        }
        // hzToAlbsz returns its argument unchanged, so the numeric fields keep whatever text the
        // replacements produced.
        return hzToAlbsz(languageObj);
    }

    /**
     * 替换关键字
     *
     */
    public static String replaceGJZ(List<VoiceConversionListBean.VoiceConversionData> voiceConversionData,String str){
        // Only TYPE4 rules apply. A null or empty rule list, or an empty str, returns str as
        // passed, including null; otherwise each alternative is regex-replaced across the whole
        // string.
        if (voiceConversionData != null && voiceConversionData.size() > 0){
            List<VoiceConversionListBean.VoiceConversionData> keywordsList = new ArrayList<>();
            for (VoiceConversionListBean.VoiceConversionData data : voiceConversionData){
                if (data.conversionType == ConversionType.TYPE4.getType()){
                    keywordsList.add(data);
                }
            }
            if (!TextUtils.isEmpty(str) && keywordsList.size() > 0){
                for (VoiceConversionListBean.VoiceConversionData data : keywordsList){
                    List<String> productArr = Arrays.asList(data.contentBeforeConversion.split("，"));
                    for (String name : productArr){
                        str = str.replaceAll(name, data.contentAfterConversion);
                    }
                }
            }
        }
        return str;
    }

    /**
     * 汉字数字转阿拉伯数字
     *
     */
    private static final char[] NUMS = { '一', '二', '三', '四', '五', '六', '七', '八', '九' };
    /**
     * The index of each unit selects its multiplier in the switch below: 10, 100, 1000, 10000 and
     * 100000000.
     */
    private static final char[] IUNITS = { '十', '百', '千', '万', '亿' };
    /**
     * tmp holds the current section, and result collects finished sections. Trace "三十五": '三' sets
     * tmp 3, '十' makes it 30, '五' adds 30 to result and sets tmp 5, and the last character adds 5,
     * giving "35". An empty string returns "0".
     */
    private static String chineseNumber2Int(String chineseNumber){
        int result = 0;
        int unitCount = 0;
        int tmp = 1;
        for (int i = 0; i < chineseNumber.length(); i++) {
            boolean isIUNITS = true;
            char c = chineseNumber.charAt(i);
            for (int j = 0; j < NUMS.length; j++) {
                if (c == NUMS[j]) {
                    // a digit after a unit closes the previous section
                    if (0 != unitCount) {
                        // For "一万二千", '二' adds the section 10000 to result before tmp restarts at
                        // 2, and '千' then makes tmp 2000, for 12000 in total.
                        result += tmp;
                        unitCount = 0;
                    }
                    tmp = j + 1;
                    isIUNITS = false;
                    break;
                }
            }
            if (isIUNITS) {
                for (int j = 0; j < IUNITS.length; j++) {
                    if (c == IUNITS[j]) {
                        switch (j) {
                            case 0:
                                tmp *= 10;
                                break;
                            case 1:
                                tmp *= 100;
                                break;
                            case 2:
                                tmp *= 1000;
                                break;
                            case 3:
                                tmp *= 10000;
                                break;
                            case 4:
                                tmp *= 100000000;
                                break;
                            default:
                                break;
                        }
                        // unitCount is only tested against zero, so consecutive units multiply the
                        // same section; in "二十万", tmp goes 2, 20, 200000.
                        unitCount++;
                    }
                }
            }
            // The last character flushes tmp into result whether it was a digit, a unit or an
            // unrecognised character.
            if (i == chineseNumber.length() - 1) {
                result += tmp;
            }
        }
        return "" + result;
    }

    /**
     * Returns the same object without touching any field.
     */
    public static DistinguishObj hzToAlbsz(DistinguishObj languageObj){
        return languageObj;
    }
}
