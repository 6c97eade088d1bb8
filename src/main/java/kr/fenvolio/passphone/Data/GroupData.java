/*
 * One group from the getGroup reply, with no setters; idx and name are what GroupActivity forwards
 * or edits.
 */
package kr.fenvolio.passphone.Data;

public class GroupData {
    private int idx;
    private String name;
    private boolean header;

    public int getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public boolean isHeader() {
        return header;
    }
}
