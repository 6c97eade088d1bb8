/*
 * A row with a name, a phone number and a recvDate held as a long. It can also serve as a header
 * row, and only the name and the header flag can change after it is built.
 */
package kr.fenvolio.passphone.Data;

public class HideHistoryData {
    private String name;
    private String phoneNumber;
    private long recvDate;
    private boolean header;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getRecvDate() {
        return recvDate;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
