/*
 * Holds an index, a name and a phone number; with no setters, none of them can be changed through
 * this class.
 */
package kr.fenvolio.passphone.Data;

public class HidePhoneData {
    private int idx;
    private String name;
    private String phoneNumber;

    public int getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
