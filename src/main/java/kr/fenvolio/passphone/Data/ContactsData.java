/*
 * One list row, either a contact (name, number, photo id, call date and type) or a section header.
 * The block flag and the checked flag hold per-row state that the lists read and change.
 */
package kr.fenvolio.passphone.Data;

public class ContactsData {
    private long photoId;
    private String name;
    private String phoneNumber;
    private long callDate;
    private int callType;
    /**
     * When true, the row is a heading, and name holds the heading text instead of a contact name.
     */
    private boolean header;
    private boolean block;
    /**
     * Selection state, toggled by taps in the block-selection list.
     */
    private boolean checked;

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getCallDate() {
        return callDate;
    }

    public void setCallDate(long callDate) {
        this.callDate = callDate;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
