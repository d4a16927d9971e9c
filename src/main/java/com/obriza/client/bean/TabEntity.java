package com.obriza.client.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the flyco CommonTabLayout: its title and the drawable ids of the selected and
 * unselected icons (0 when the tab shows text only). Built in code, not parsed from JSON.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * title is the tab text; the two icons are drawable ids, 0 when the tab has no icon.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
