package com.obriza.client.picker;

import java.util.Map;

/**
 * 省市区选择器的数据：the three tables (entries are "label-value" strings) and the current choice.
 */
public class PickerData {

    private String[] mFirstDatas;//省
    private Map<String, String[]> mSecondDatas;//省 -> 市
    private Map<String, String[]> mThirdDatas;//市 -> 区

    private String mFirstText;
    private String mSecondText;
    private String mThirdText;

    public void setFirstDatas(String[] firstDatas) {
        mFirstDatas = firstDatas;
    }

    public void setSecondDatas(Map<String, String[]> secondDatas) {
        mSecondDatas = secondDatas;
    }

    public void setThirdDatas(Map<String, String[]> thirdDatas) {
        mThirdDatas = thirdDatas;
    }

    String[] getFirstDatas() {
        return mFirstDatas;
    }

    /**
     * 某省的市；null when the table has none
     */
    String[] getSecondDatas(String first) {
        return mSecondDatas == null || first == null ? null : mSecondDatas.get(first);
    }

    /**
     * 某市的区；null when the table has none
     */
    String[] getThirdDatas(String second) {
        return mThirdDatas == null || second == null ? null : mThirdDatas.get(second);
    }

    /**
     * 选中的省（"label-value"）
     */
    public String getFirstText() {
        return mFirstText;
    }

    /**
     * 选中的市（"label-value"）
     */
    public String getSecondText() {
        return mSecondText;
    }

    /**
     * 选中的区（"label-value"）
     */
    public String getThirdText() {
        return mThirdText;
    }

    void setFirstText(String firstText) {
        mFirstText = firstText;
    }

    void setSecondText(String secondText) {
        mSecondText = secondText;
    }

    void setThirdText(String thirdText) {
        mThirdText = thirdText;
    }
}
