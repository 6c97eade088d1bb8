/*
 * The signed-in user's record, which also carries BaseResponse's result and message. Screens read
 * it through Statics.USER_DATA for the idx sent to the API, the stored lock secret and the payment
 * state.
 */
package kr.fenvolio.passphone.Data;

public class Member extends BaseResponse {
    private int idx;
    private String name;
    private String email;
    private String phoneNumber;
    private int lockType;
    /**
     * The value that both a typed password and a drawn pattern string are compared against.
     */
    private String phonePassword;
    private int payment;
    private int blockAll;
    private int blockUnknownCallers;

    public int getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public String getPhonePassword() {
        return phonePassword;
    }

    public void setPhonePassword(String phonePassword) {
        this.phonePassword = phonePassword;
    }

    /**
     * A value of 1 sends unlocked users to MainActivity; any other value sends them to
     * PaymentActivity.
     */
    public int getPayment() {
        return payment;
    }

    public int getBlockAll() {
        return blockAll;
    }

    public int getBlockUnknownCallers() {
        return blockUnknownCallers;
    }
}
