/*
 * Immutable description of one tab: int values for its title and icon, plus the fragment class the
 * tab shows.
 */
package kr.fenvolio.passphone.CustomView;

public class Tab {
    private int title;
    private int icon;
    private Class<?> fragment;

    public Tab(int title, int icon, Class<?> fragment, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
